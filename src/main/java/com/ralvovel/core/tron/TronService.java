/*
 * Sends JSON to the Tron node's /wallet endpoints and hands back the answers, either raw or
 * wrapped in small read-only views. Every request goes through post, which joins url and path,
 * POSTs the body and parses the reply, throwing IOException on a non-success status or a missing
 * body. Contract reads use triggerconstantcontract: constantCall decodes the result of a
 * no-argument function with web3j, and triggerConstant sends ABI parameters built by abiWord. An
 * instance holds only its url and its own OkHttpClient, and getInstance makes a new one on each
 * call. The AccountResource, Account, Resource and Frozen views read their JSON only when a getter
 * is called.
 */
package com.ralvovel.core.tron;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.contract.FuncitonxBridgeContract;

import org.tron.protos.Protocol;

import org.bitcoinj.core.Base58;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Tron full node HTTP API (/wallet/...) at the node that FunctionxNodeConfig picks for TRON.
 * Addresses are Base58 (visible=true).
 */
public class TronService {
    /**
     * The content type of every request body built in post.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json");
    /**
     * Each instance has its own client, and since getInstance builds a new instance on every call,
     * clients are not shared between calls.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Held without a trailing slash, because every path starts with "/".
     */
    private final String url;

    private TronService(String url) {
        this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * A client for TRON's chosen node; built on each call, so a node change takes effect.
     */
    public static TronService getInstance() {
        return new TronService(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.TRON).getUrl());
    }

    public String getTrc20Name(String contract, String owner) throws IOException {
        // A Utf8String decodes to a Java String, so the cast holds.
        return (String) constantCall(contract, owner, "name()", new TypeReference<Utf8String>() {
        }).getValue();
    }

    public String getTrc20Symbol(String contract, String owner) throws IOException {
        return (String) constantCall(contract, owner, "symbol()", new TypeReference<Utf8String>() {
        }).getValue();
    }

    public int getTrc20Decimals(String contract, String owner) throws IOException {
        // Uint8 decodes to a BigInteger of at most 255, so intValue loses nothing.
        return ((BigInteger) constantCall(contract, owner, "decimals()", new TypeReference<Uint8>() {
        }).getValue()).intValue();
    }

    /** /wallet/getaccount; an address never activated on chain answers an empty object. */
    public JSONObject getAccount(String address) throws IOException {
        JSONObject body = new JSONObject();
        body.put("address", address);
        // visible true makes the node take and return Base58 addresses instead of hex.
        body.put("visible", true);
        return post("/wallet/getaccount", body);
    }

    /** /wallet/getaccountresource: free and staked bandwidth and energy, limits and use. */
    public JSONObject getAccountResource(String address) throws IOException {
        JSONObject body = new JSONObject();
        body.put("address", address);
        body.put("visible", true);
        return post("/wallet/getaccountresource", body);
    }

    /** /wallet/gettransactioninfobyid; a transaction not yet in a block answers an empty object. */
    public JSONObject getTransactionInfoById(String hash) throws IOException {
        JSONObject body = new JSONObject();
        // Sends the hash without a "0x" prefix, so "0xab12" goes out as "ab12".
        body.put("value", Numeric.cleanHexPrefix(hash));
        return post("/wallet/gettransactioninfobyid", body);
    }

    /** One value of /wallet/getchainparameters, such as getEnergyFee; a missing key throws. */
    public long getChainParameter(String key) throws IOException {
        // getJSONArray gives null when chainParameter is missing, and the loop's null check then
        // falls through to the throw.
        JSONArray parameters = post("/wallet/getchainparameters", new JSONObject()).getJSONArray("chainParameter");
        for (int i = 0; parameters != null && i < parameters.size(); i++) {
            if (key.equals(parameters.getJSONObject(i).getString("key"))) {
                // The first entry whose key matches wins; a matching entry with no value reads 0.
                return parameters.getJSONObject(i).getLongValue("value");
            }
        }
        // A missing key throws here instead of returning 0, so a fee computed from it never comes
        // out silently as zero.
        throw new IOException("no chain parameter " + key);
    }

    /** Energy that the contract call data (hex) from owner uses, as the node simulates it. */
    public long estimateEnergy(String owner, String contract, String data) throws IOException {
        JSONObject body = new JSONObject();
        body.put("owner_address", owner);
        body.put("contract_address", contract);
        // The node takes the data without a "0x" prefix, so it is stripped when present.
        body.put("data", data.startsWith("0x") ? data.substring(2) : data);
        body.put("visible", true);
        JSONObject result = post("/wallet/triggerconstantcontract", body);
        // Without this check getLongValue would read a missing energy_used as 0, so a failed
        // simulation would look free.
        if (!result.containsKey("energy_used")) {
            throw new IOException("no energy estimate at " + contract + ": " + result);
        }
        return result.getLongValue("energy_used");
    }

    /** balanceOf(owner) of the TRC-20 contract, in the token's smallest unit. */
    public String getTrc20Balance(String contract, String owner) throws IOException {
        // decodeChecked checks the Base58 checksum and leaves the version byte followed by the 20
        // address bytes.
        byte[] raw = Base58.decodeChecked(owner);
        // Drops the version byte and left-pads the 20 bytes to 64 hex digits, one 32-byte ABI
        // word: 40 hex digits gain 24 leading zeros.
        String address = Numeric.toHexStringNoPrefixZeroPadded(new BigInteger(1, java.util.Arrays.copyOfRange(raw, 1, raw.length)), 64);
        JSONObject body = new JSONObject();
        body.put("owner_address", owner);
        body.put("contract_address", contract);
        body.put("function_selector", "balanceOf(address)");
        body.put("parameter", address);
        body.put("visible", true);
        JSONArray constant = post("/wallet/triggerconstantcontract", body).getJSONArray("constant_result");
        if (constant == null || constant.isEmpty()) {
            throw new IOException("no balanceOf result at " + contract);
        }
        // The first result is a hex uint256 that is rendered in decimal, so a word ending in f4240
        // gives "1000000".
        return Numeric.toBigInt(constant.getString(0)).toString();
    }

    /**
     * getaccountresource: the account's bandwidth and energy limits and use, and the network's
     * totals.
     */
    public AccountResource getAccountResourceMessage(String address) throws IOException {
        // The same request as getAccountResource, wrapped so that absent fields read 0.
        return new AccountResource(post("/wallet/getaccountresource", addressBody(address)));
    }

    /**
     * getaccount: the account's TRX balance (in sun) and what it has frozen.
     */
    public Account getBanlance(String address) throws IOException {
        // The same request as getAccount, wrapped in an Account view.
        return new Account(post("/wallet/getaccount", addressBody(address)));
    }

    private static JSONObject addressBody(String address) {
        JSONObject body = new JSONObject();
        body.put("address", address);
        body.put("visible", true);
        return body;
    }

    private static JSONObject objectOrEmpty(JSONObject json, String key) {
        // getJSONObject gives null for a missing key; an empty object stands in, so getters
        // chained from it read 0 instead of throwing NullPointerException.
        JSONObject value = json.getJSONObject(key);
        return value == null ? new JSONObject() : value;
    }

    /** A getaccountresource answer; a field the node leaves out (it omits zeros) reads 0. */
    public static class AccountResource {
        private final JSONObject json;

        AccountResource(JSONObject json) {
            this.json = json;
        }

        /**
         * The keys are matched exactly as written, so freeNetLimit and NetLimit differ in case and
         * a misspelled key silently reads 0; free bandwidth left is getFreeNetLimit minus
         * getFreeNetUsed.
         */
        public long getFreeNetLimit() { return json.getLongValue("freeNetLimit"); }
        public long getFreeNetUsed() { return json.getLongValue("freeNetUsed"); }
        public long getNetLimit() { return json.getLongValue("NetLimit"); }
        public long getNetUsed() { return json.getLongValue("NetUsed"); }
        public long getEnergyLimit() { return json.getLongValue("EnergyLimit"); }
        public long getEnergyUsed() { return json.getLongValue("EnergyUsed"); }
        public long getTotalNetWeight() { return json.getLongValue("TotalNetWeight"); }
        public long getTotalNetLimit() { return json.getLongValue("TotalNetLimit"); }
        public long getTotalEnergyWeight() { return json.getLongValue("TotalEnergyWeight"); }
        public long getTotalEnergyLimit() { return json.getLongValue("TotalEnergyLimit"); }
    }

    /** A getaccount answer; a field the node leaves out reads 0 or empty. */
    public static class Account {
        private final JSONObject json;

        Account(JSONObject json) {
            this.json = json;
        }

        public long getBalance() { return json.getLongValue("balance"); }
        public long getDelegatedFrozenBalanceForBandwidth() { return json.getLongValue("delegated_frozen_balance_for_bandwidth"); }
        /**
         * Builds the whole list on each call only to count it.
         */
        public int getFrozenCount() { return getFrozenList().size(); }

        public List<Frozen> getFrozenList() {
            JSONArray frozen = json.getJSONArray("frozen");
            List<Frozen> list = new ArrayList<>();
            // A missing frozen array gives an empty list, not null.
            for (int i = 0; frozen != null && i < frozen.size(); i++) {
                list.add(new Frozen(frozen.getJSONObject(i)));
            }
            return list;
        }

        /**
         * Wrapped through objectOrEmpty, so an account with no account_resource still gives a
         * Resource whose getters read 0.
         */
        public Resource getAccountResource() { return new Resource(objectOrEmpty(json, "account_resource")); }
    }

    /** The energy part of an account. */
    public static class Resource {
        private final JSONObject json;

        Resource(JSONObject json) {
            this.json = json;
        }

        public long getDelegatedFrozenBalanceForEnergy() { return json.getLongValue("delegated_frozen_balance_for_energy"); }
        /**
         * Likewise an empty Frozen when frozen_balance_for_energy is absent, reading 0.
         */
        public Frozen getFrozenBalanceForEnergy() { return new Frozen(objectOrEmpty(json, "frozen_balance_for_energy")); }
    }

    /** One frozen amount, in sun. */
    public static class Frozen {
        private final JSONObject json;

        Frozen(JSONObject json) {
            this.json = json;
        }

        public long getFrozenBalance() { return json.getLongValue("frozen_balance"); }
    }

    /**
     * triggerconstantcontract of a no-argument view function; the ABI-encoded result is decoded
     * as output. A failed call or an empty result throws IOException.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private Type constantCall(String contract, String owner, String selector, TypeReference<?> output) throws IOException {
        JSONObject body = new JSONObject();
        body.put("owner_address", owner);
        body.put("contract_address", contract);
        // No parameter is sent, so only functions without arguments can be called this way.
        body.put("function_selector", selector);
        body.put("visible", true);
        JSONObject result = post("/wallet/triggerconstantcontract", body);
        JSONArray constant = result.getJSONArray("constant_result");
        if (constant == null || constant.isEmpty()) {
            throw new IOException("no result of " + selector + " at " + contract + ": " + result);
        }
        // Decodes the first result hex as the one requested type; the raw cast only widens the
        // generic type for web3j's signature.
        List<Type> values = FunctionReturnDecoder.decode(constant.getString(0),
                Collections.singletonList((TypeReference<Type>) output));
        // decode gives an empty list when the result hex is empty, which would otherwise fail at
        // get(0).
        if (values.isEmpty()) {
            throw new IOException("empty result of " + selector + " at " + contract);
        }
        return values.get(0);
    }

    /**
     * allowance(owner, spender) of the TRC-20 contract, in the token's smallest unit. A failed
     * query throws UncheckedIOException.
     */
    public String allowance(String spender, String owner, String contract) {
        try {
            // The data is the owner's word followed by the spender's, 128 hex digits in all, in
            // the order allowance(address,address) takes them, even though this method takes
            // spender first.
            return Numeric.toBigInt(triggerConstant(contract, owner, "allowance(address,address)",
                    abiWord(owner) + abiWord(spender))).toString();
        } catch (IOException e) {
            // Wrapped so that callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * checkAssetStatus(token) of Tron's FX bridge contract: whether the bridge carries the token.
     * A failed query throws UncheckedIOException.
     */
    public Boolean checkAssetStatus(String contract) {
        // The bridge address is used as both the contract called and the caller.
        String bridge = FuncitonxBridgeContract.getManagerBridgeContract(Coin.TRON);
        try {
            // Any nonzero result word reads true and an all-zero word reads false.
            return Numeric.toBigInt(triggerConstant(bridge, bridge, "checkAssetStatus(address)", abiWord(contract))).signum() != 0;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * /wallet/gettransactionbyid: the transaction with its contract results; null when the node
     * does not know the hash.
     */
    public Protocol.Transaction getTransactionById(String hash) throws IOException {
        JSONObject body = new JSONObject();
        // Strips a "0x" prefix before sending.
        body.put("value", hash.startsWith("0x") ? hash.substring(2) : hash);
        body.put("visible", true);
        JSONObject transaction = post("/wallet/gettransactionbyid", body);
        // The node answers an unknown hash with an empty object.
        if (transaction.isEmpty()) {
            return null;
        }
        List<Protocol.Transaction.Result> results = new ArrayList<>();
        JSONArray ret = transaction.getJSONArray("ret");
        // A missing ret array leaves the result list empty.
        for (int i = 0; ret != null && i < ret.size(); i++) {
            String code = ret.getJSONObject(i).getString("contractRet");
            // A missing contractRet maps to DEFAULT; a name that the enum lacks makes valueOf
            // throw IllegalArgumentException.
            results.add(new Protocol.Transaction.Result(code == null ? Protocol.Transaction.Result.contractResult.DEFAULT
                    : Protocol.Transaction.Result.contractResult.valueOf(code)));
        }
        return new Protocol.Transaction(results);
    }

    /** A Base58 address as one 32-byte ABI word in hex. */
    private static String abiWord(String address) {
        byte[] raw = Base58.decodeChecked(address);
        // As in getTrc20Balance: the version byte is dropped and the 20 bytes are padded to a
        // 64-digit word.
        return Numeric.toHexStringNoPrefixZeroPadded(new BigInteger(1, java.util.Arrays.copyOfRange(raw, 1, raw.length)), 64);
    }

    /** triggerconstantcontract with ABI-encoded parameters; the first constant result, in hex. */
    private String triggerConstant(String contract, String owner, String selector, String parameter) throws IOException {
        JSONObject body = new JSONObject();
        body.put("owner_address", owner);
        body.put("contract_address", contract);
        body.put("function_selector", selector);
        body.put("parameter", parameter);
        body.put("visible", true);
        JSONArray constant = post("/wallet/triggerconstantcontract", body).getJSONArray("constant_result");
        if (constant == null || constant.isEmpty()) {
            throw new IOException("no result of " + selector + " at " + contract);
        }
        // Returned as raw hex; the callers parse it.
        return constant.getString(0);
    }

    JSONObject post(String path, JSONObject body) throws IOException {
        // Every endpoint, reads included, is called by POST with a JSON body.
        Request request = new Request.Builder().url(url + path)
                .post(RequestBody.create(body.toJSONString(), JSON_TYPE)).build();
        // try-with-resources closes the response, and with it the connection, on both the normal
        // and the exception path.
        try (Response response = client.newCall(request).execute()) {
            // Only the HTTP status is checked; an error that the node reports inside a success
            // status passes through as ordinary JSON.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " from " + path);
            }
            return JSONObject.parseObject(response.body().string());
        }
    }
}
