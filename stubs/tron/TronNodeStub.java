/*
 * Serves a fake Tron node for each configured network. Each server passes the JSON POST to its
 * network's Chain, whose synchronized handle dispatches on the path and writes JSON back, so all
 * reads and writes of a network's accounts and token maps are serialized. A transaction built by
 * build carries a txID that broadcast later checks against raw_data_hex. Broadcast then recovers
 * the signer from the signature and runs the contract at once against the same in-memory state.
 */
package tron;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.core.coin.ServiceChainType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Tron full node's HTTP API (the Tron network can't be had): one server on each
 * "tron" entry of src/main/assets/node/nodeConfig.json, each holding its own chain in memory,
 * funded from stubs/chain/funding.json (TRX, and the TRC-20 tokens that stubs/backend/currencies.json
 * lists for that network with their contract and decimals). It answers the JSON POSTs the app
 * makes (Base58 addresses, visible=true): getaccount, getaccountresource, getchainparameters,
 * createtransaction (TRX), triggersmartcontract (a contract call), freezebalance (TRX frozen for
 * the receiver's bandwidth or energy), triggerconstantcontract (a token's balanceOf, decimals,
 * name, symbol, and the energy a call would use), broadcasttransaction, gettransactionbyid and
 * gettransactioninfobyid. A transaction's raw_data_hex is here the hex of its raw_data's JSON text
 * (not the protocol's own encoding) and its txID the SHA-256 of those bytes. A broadcast must be
 * signed over the txID by the owner's key (r, s, v); it then goes into a block of its own at once:
 * the TRX or tokens move, bandwidth comes from the free or staked allowance or is burnt, energy from
 * the staked energy or is burnt up to the fee limit; a call's call_value goes to the contract. A
 * token transfer above the sender's balance reverts (its fee taken). Resources are not recovered
 * over time.
 * Start: java -cp <app classes and libraries> tron.TronNodeStub [project dir]
 */
public class TronNodeStub {
    /** Chain parameters, in sun: per byte of bandwidth burnt, per unit of energy burnt, for a new account. */
    static final long TRANSACTION_FEE = 1000;
    static final long ENERGY_FEE = 420;
    static final long CREATE_ACCOUNT_FEE = 100_000;
    /** Free bandwidth of each account, and the network's totals; other holders' frozen TRX weighs BASE_WEIGHT. */
    static final long FREE_NET_LIMIT = 1500;
    static final long TOTAL_NET_LIMIT = 43_200_000_000L;
    static final long TOTAL_ENERGY_LIMIT = 90_000_000_000L;
    static final long BASE_WEIGHT = 1_000_000L;
    /** Energy of a token transfer that changes the receiver's balance, and one that writes it anew. */
    static final long TRANSFER_ENERGY = 14_650;
    static final long NEW_HOLDER_ENERGY = 29_650;
    static final long READ_ENERGY = 1_000;
    static final long SUN = 1_000_000L;

    private final List<HttpServer> servers = new ArrayList<>();

    public TronNodeStub(Path projectDir) throws IOException {
        JSONArray nodes = JSON.parseObject(read(projectDir.resolve("src/main/assets/node/nodeConfig.json"))).getJSONArray("tron");
        JSONObject funding = JSON.parseObject(read(projectDir.resolve("stubs/chain/funding.json"))).getJSONObject("tron");
        JSONArray coins = JSON.parseObject(read(projectDir.resolve("stubs/backend/currencies.json"))).getJSONArray("currencyInfoList");
        for (int i = 0; i < nodes.size(); i++) {
            URI url = URI.create(nodes.getJSONObject(i).getString("url"));
            Chain chain = new Chain(ServiceChainType.getChainType(nodes.getJSONObject(i).getString("name"), "tron").getChainType(), funding, coins);
            HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
            server.createContext("/", chain::handle);
            servers.add(server);
        }
    }

    public static void main(String[] args) throws IOException {
        new TronNodeStub(Path.of(args.length > 0 ? args[0] : ".")).start();
    }

    public void start() {
        servers.forEach(HttpServer::start);
    }

    public void stop() {
        servers.forEach(server -> server.stop(0));
    }

    private static String read(Path path) throws IOException {
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    /** An account: TRX in sun, TRX frozen for itself, for others and by others, and resources used. */
    static final class Account {
        long balance;
        long createTime;
        long frozenNet;
        long frozenEnergy;
        long delegatedNet;
        long delegatedEnergy;
        long acquiredNet;
        long acquiredEnergy;
        long freeNetUsed;
        long netUsed;
        long energyUsed;
    }

    /** One network's chain: accounts, token balances by contract, and the transactions in blocks. */
    static final class Chain {
        private final Map<String, Account> accounts = new HashMap<>();
        private final Map<String, Map<String, BigInteger>> tokens = new HashMap<>();
        private final Map<String, JSONObject> tokenInfo = new HashMap<>();
        private final Map<String, JSONObject> transactions = new HashMap<>();
        private final Map<String, JSONObject> infos = new HashMap<>();
        private long block = 1000;

        Chain(int chainType, JSONObject funding, JSONArray coins) {
            for (int i = 0; i < coins.size(); i++) {
                JSONObject coin = coins.getJSONObject(i);
                if (coin.getIntValue("chainType") == chainType && !coin.getString("contractAddress").isEmpty()) {
                    tokenInfo.put(coin.getString("unit"), coin);
                    tokens.put(coin.getString("contractAddress"), new HashMap<>());
                }
            }
            for (String address : funding.keySet()) {
                JSONObject amounts = funding.getJSONObject(address);
                for (String unit : amounts.keySet()) {
                    BigDecimal amount = new BigDecimal(amounts.getString(unit));
                    if (unit.equals("TRX")) {
                        account(address, true).balance = amount.movePointRight(6).longValueExact();
                    } else if (tokenInfo.containsKey(unit)) {
                        JSONObject coin = tokenInfo.get(unit);
                        tokens.get(coin.getString("contractAddress")).put(address,
                                amount.movePointRight(coin.getIntValue("decimals")).toBigIntegerExact());
                    }
                }
            }
        }

        synchronized void handle(HttpExchange exchange) throws IOException {
            JSONObject answer;
            try {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                answer = answer(exchange.getRequestURI().getPath(), text.isEmpty() ? new JSONObject() : JSON.parseObject(text));
            } catch (RuntimeException e) {
                answer = new JSONObject();
                answer.put("Error", e.toString());
            }
            byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }

        private JSONObject answer(String path, JSONObject body) {
            switch (path) {
                case "/wallet/getaccount":
                    return accountJson(body.getString("address"));
                case "/wallet/getaccountresource":
                    return resourceJson(body.getString("address"));
                case "/wallet/getchainparameters":
                    return chainParameters();
                case "/wallet/createtransaction":
                    return build("TransferContract", body, "owner_address", "to_address", "amount");
                case "/wallet/freezebalance":
                    return build("FreezeBalanceContract", body, "owner_address", "receiver_address", "frozen_balance", "frozen_duration", "resource");
                case "/wallet/triggersmartcontract": {
                    JSONObject transaction = build("TriggerSmartContract", body, "owner_address", "contract_address", "call_value", "data");
                    JSONObject answer = new JSONObject();
                    JSONObject result = new JSONObject();
                    result.put("result", !transaction.containsKey("Error"));
                    answer.put("result", result);
                    answer.put("transaction", transaction);
                    return answer;
                }
                case "/wallet/triggerconstantcontract":
                    return constantCall(body);
                case "/wallet/broadcasttransaction":
                    return broadcast(body);
                case "/wallet/gettransactionbyid":
                    return transactions.getOrDefault(body.getString("value"), new JSONObject());
                case "/wallet/gettransactioninfobyid":
                    return infos.getOrDefault(body.getString("value"), new JSONObject());
                default:
                    throw new IllegalArgumentException("no such call " + path);
            }
        }

        private Account account(String address, boolean create) {
            Account account = accounts.get(address);
            if (account == null && create) {
                account = new Account();
                account.createTime = System.currentTimeMillis();
                accounts.put(address, account);
            }
            return account;
        }

        private JSONObject accountJson(String address) {
            Account account = account(address, false);
            JSONObject json = new JSONObject();
            if (account == null) {
                return json;
            }
            json.put("address", address);
            json.put("balance", account.balance);
            json.put("create_time", account.createTime);
            if (account.frozenNet > 0) {
                json.put("frozen", Arrays.asList(frozen(account.frozenNet)));
            }
            json.put("delegated_frozen_balance_for_bandwidth", account.delegatedNet);
            json.put("acquired_delegated_frozen_balance_for_bandwidth", account.acquiredNet);
            JSONObject resource = new JSONObject();
            if (account.frozenEnergy > 0) {
                resource.put("frozen_balance_for_energy", frozen(account.frozenEnergy));
            }
            resource.put("delegated_frozen_balance_for_energy", account.delegatedEnergy);
            resource.put("acquired_delegated_frozen_balance_for_energy", account.acquiredEnergy);
            json.put("account_resource", resource);
            return json;
        }

        private static JSONObject frozen(long amount) {
            JSONObject frozen = new JSONObject();
            frozen.put("frozen_balance", amount);
            // The expiry is recomputed as three days after each query, and frozen_duration is
            // ignored. A Tron node instead keeps the expire time fixed from when the TRX was
            // frozen.
            frozen.put("expire_time", System.currentTimeMillis() + 3 * 86_400_000L);
            return frozen;
        }

        /** The network's weight of a resource: TRX frozen for it, by everyone. */
        private long weight(boolean energy) {
            long sun = 0;
            for (Account account : accounts.values()) {
                sun += energy ? account.frozenEnergy + account.delegatedEnergy : account.frozenNet + account.delegatedNet;
            }
            return BASE_WEIGHT + sun / SUN;
        }

        /** The share of the network's limit that frozen sun gives. */
        private long limit(long frozen, boolean energy) {
            return (long) ((double) frozen / SUN / weight(energy) * (energy ? TOTAL_ENERGY_LIMIT : TOTAL_NET_LIMIT));
        }

        private JSONObject resourceJson(String address) {
            Account account = account(address, false);
            JSONObject json = new JSONObject();
            if (account == null) {
                return json;
            }
            json.put("freeNetLimit", FREE_NET_LIMIT);
            json.put("freeNetUsed", account.freeNetUsed);
            json.put("NetLimit", limit(account.frozenNet + account.acquiredNet, false));
            json.put("NetUsed", account.netUsed);
            json.put("EnergyLimit", limit(account.frozenEnergy + account.acquiredEnergy, true));
            json.put("EnergyUsed", account.energyUsed);
            json.put("TotalNetLimit", TOTAL_NET_LIMIT);
            json.put("TotalNetWeight", weight(false));
            json.put("TotalEnergyLimit", TOTAL_ENERGY_LIMIT);
            json.put("TotalEnergyWeight", weight(true));
            return json;
        }

        private static JSONObject chainParameters() {
            JSONArray list = new JSONArray();
            // Only these five parameters are listed, where a Tron node's getchainparameters
            // returns many more keys.
            long[] values = {TRANSACTION_FEE, ENERGY_FEE, CREATE_ACCOUNT_FEE, FREE_NET_LIMIT, TOTAL_ENERGY_LIMIT};
            String[] keys = {"getTransactionFee", "getEnergyFee", "getCreateAccountFee", "getFreeNetLimit", "getTotalEnergyLimit"};
            for (int i = 0; i < keys.length; i++) {
                JSONObject parameter = new JSONObject();
                parameter.put("key", keys[i]);
                parameter.put("value", values[i]);
                list.add(parameter);
            }
            JSONObject json = new JSONObject();
            json.put("chainParameter", list);
            return json;
        }

        /**
         * An unsigned transaction of one contract with the named fields of the request; one that
         * can't be valid answers Error.
         */
        private JSONObject build(String type, JSONObject body, String... fields) {
            JSONObject value = new JSONObject(true);
            for (String field : fields) {
                if (body.containsKey(field)) {
                    value.put(field, body.get(field));
                }
            }
            JSONObject contract = new JSONObject(true);
            contract.put("type", type);
            contract.put("parameter", new JSONObject(true).fluentPut("value", value)
                    .fluentPut("type_url", "type.googleapis.com/protocol." + type));
            JSONObject raw = new JSONObject(true);
            raw.put("contract", Arrays.asList(contract));
            // Only ref_block_num is set. A Tron node also puts ref_block_bytes and ref_block_hash
            // into raw_data and checks them, together with expiration, when the transaction is
            // broadcast; broadcast here checks neither, so an expired transaction is still
            // accepted.
            raw.put("ref_block_num", block);
            raw.put("timestamp", System.currentTimeMillis());
            raw.put("expiration", System.currentTimeMillis() + 60_000);
            if (body.containsKey("fee_limit")) {
                raw.put("fee_limit", body.getLongValue("fee_limit"));
            }
            String error = validate(type, value);
            if (error != null) {
                return new JSONObject().fluentPut("Error", error);
            }
            byte[] bytes = raw.toJSONString().getBytes(StandardCharsets.UTF_8);
            JSONObject transaction = new JSONObject(true);
            transaction.put("visible", true);
            transaction.put("txID", Sha256Hash.of(bytes).toString());
            transaction.put("raw_data", raw);
            transaction.put("raw_data_hex", Numeric.toHexStringNoPrefix(bytes));
            return transaction;
        }

        /** Why the contract can't run, or null: an unknown owner, or TRX that the owner doesn't hold. */
        private String validate(String type, JSONObject value) {
            Account owner = account(value.getString("owner_address"), false);
            long amount = value.getLongValue(type.equals("FreezeBalanceContract") ? "frozen_balance"
                    : type.equals("TransferContract") ? "amount" : "call_value");
            if (owner == null) {
                return "Validate " + type + " error, account " + value.getString("owner_address") + " does not exist";
            }
            // There is no minimum freeze amount and no check that a TRX transfer goes to an
            // address other than its owner's. A Tron node rejects freezes under 1 TRX and
            // transfers to oneself.
            if (amount < 0 || (amount == 0 && !type.equals("TriggerSmartContract"))) {
                return "Validate " + type + " error, amount must be greater than 0";
            }
            if (owner.balance < amount) {
                return "Validate " + type + " error, balance is not sufficient";
            }
            if (type.equals("TriggerSmartContract") && !tokens.containsKey(value.getString("contract_address"))) {
                return "Validate " + type + " error, no contract at " + value.getString("contract_address");
            }
            return null;
        }

        private static JSONObject refusal(String code, String txId, String message) {
            JSONObject json = new JSONObject();
            json.put("result", false);
            json.put("code", code);
            json.put("txid", txId);
            json.put("message", Numeric.toHexStringNoPrefix(message.getBytes(StandardCharsets.UTF_8)));
            return json;
        }

        /**
         * Checks the signed transaction (its txID the hash of raw_data_hex, the signature the
         * owner's), then puts it into a block: the contract runs and the fee is taken.
         */
        private JSONObject broadcast(JSONObject transaction) {
            String txId = transaction.getString("txID");
            byte[] bytes = Numeric.hexStringToByteArray(transaction.getString("raw_data_hex"));
            if (!Sha256Hash.of(bytes).toString().equals(txId)) {
                return refusal("SIGERROR", txId, "txID is not the hash of raw_data");
            }
            if (transactions.containsKey(txId)) {
                return refusal("DUP_TRANSACTION_ERROR", txId, "dup transaction");
            }
            JSONObject raw = JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
            JSONObject contract = raw.getJSONArray("contract").getJSONObject(0);
            String type = contract.getString("type");
            JSONObject value = contract.getJSONObject("parameter").getJSONObject("value");
            String ownerAddress = value.getString("owner_address");
            JSONArray signatures = transaction.getJSONArray("signature");
            if (signatures == null || signatures.isEmpty() || !ownerAddress.equals(signer(txId, signatures.getString(0)))) {
                return refusal("SIGERROR", txId, "Validate signature error: not signed by " + ownerAddress);
            }
            String error = validate(type, value);
            if (error != null) {
                return refusal("CONTRACT_VALIDATE_ERROR", txId, error);
            }
            Account owner = account(ownerAddress, false);
            JSONObject receipt = new JSONObject();
            long fee = bandwidth(owner, bytes.length + 65, receipt);
            String result = "SUCCESS";
            if (type.equals("TransferContract")) {
                boolean created = account(value.getString("to_address"), false) == null;
                if (created) {
                    fee += CREATE_ACCOUNT_FEE;
                }
                if (owner.balance < fee + value.getLongValue("amount")) {
                    return refusal("CONTRACT_VALIDATE_ERROR", txId, "Validate TransferContract error, balance is not sufficient");
                }
                owner.balance -= value.getLongValue("amount");
                account(value.getString("to_address"), true).balance += value.getLongValue("amount");
            } else if (type.equals("FreezeBalanceContract")) {
                freeze(owner, value);
            } else {
                long energy = run(value.getString("contract_address"), ownerAddress, value.getString("data"), true);
                result = energy < 0 ? "REVERT" : "SUCCESS";
                if (energy > 0) {
                    owner.balance -= value.getLongValue("call_value");
                    account(value.getString("contract_address"), true).balance += value.getLongValue("call_value");
                }
                long used = Math.abs(energy);
                long own = Math.min(used, Math.max(0, limit(owner.frozenEnergy + owner.acquiredEnergy, true) - owner.energyUsed));
                owner.energyUsed += own;
                long burnt = (used - own) * ENERGY_FEE;
                if (burnt > raw.getLongValue("fee_limit")) {
                    burnt = raw.getLongValue("fee_limit");
                    result = "OUT_OF_ENERGY";
                }
                fee += burnt;
                receipt.put("energy_usage", own);
                receipt.put("energy_fee", burnt);
                receipt.put("energy_usage_total", used);
                receipt.put("result", result);
            }
            owner.balance -= Math.min(fee, owner.balance);
            block++;
            transaction.put("ret", Arrays.asList(new JSONObject().fluentPut("contractRet", result)));
            transactions.put(txId, transaction);
            JSONObject info = new JSONObject();
            info.put("id", txId);
            info.put("fee", fee);
            info.put("blockNumber", block);
            info.put("blockTimeStamp", System.currentTimeMillis());
            info.put("receipt", receipt);
            if (!result.equals("SUCCESS")) {
                info.put("result", "FAILED");
            }
            infos.put(txId, info);
            return new JSONObject().fluentPut("result", true).fluentPut("txid", txId);
        }

        /** Bandwidth of size bytes: the free allowance, else the staked one, else burnt (the fee). */
        private long bandwidth(Account owner, long size, JSONObject receipt) {
            if (FREE_NET_LIMIT - owner.freeNetUsed >= size) {
                owner.freeNetUsed += size;
                receipt.put("net_usage", size);
                return 0;
            }
            if (limit(owner.frozenNet + owner.acquiredNet, false) - owner.netUsed >= size) {
                owner.netUsed += size;
                receipt.put("net_usage", size);
                return 0;
            }
            receipt.put("net_fee", size * TRANSACTION_FEE);
            return size * TRANSACTION_FEE;
        }

        /** The owner's TRX frozen for the receiver's (by default its own) bandwidth or energy. */
        private void freeze(Account owner, JSONObject value) {
            long amount = value.getLongValue("frozen_balance");
            boolean energy = "ENERGY".equals(value.getString("resource"));
            String receiver = value.getString("receiver_address");
            owner.balance -= amount;
            if (receiver == null || receiver.equals(value.getString("owner_address"))) {
                if (energy) {
                    owner.frozenEnergy += amount;
                } else {
                    owner.frozenNet += amount;
                }
                return;
            }
            Account other = account(receiver, true);
            if (energy) {
                owner.delegatedEnergy += amount;
                other.acquiredEnergy += amount;
            } else {
                owner.delegatedNet += amount;
                other.acquiredNet += amount;
            }
        }

        /** The Base58 address whose key made the 65-byte signature (r, s, v = 27 + recovery id) over txID. */
        private static String signer(String txId, String signatureHex) {
            byte[] signature = Numeric.hexStringToByteArray(signatureHex);
            if (signature.length != 65) {
                return null;
            }
            ECKey.ECDSASignature sig = new ECKey.ECDSASignature(new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)),
                    new BigInteger(1, Arrays.copyOfRange(signature, 32, 64)));
            ECKey key = ECKey.recoverFromSignature((signature[64] & 0xff) - 27, sig, Sha256Hash.wrap(txId), false);
            if (key == null) {
                return null;
            }
            byte[] pub = key.getPubKey();
            byte[] hash = Hash.sha3(Arrays.copyOfRange(pub, 1, pub.length));
            return Base58.encodeChecked(0x41, Arrays.copyOfRange(hash, 12, 32));
        }

        /**
         * triggerconstantcontract: the call (data, or function_selector with parameter) run on the
         * token without keeping its effects: constant_result and the energy it used.
         */
        private JSONObject constantCall(JSONObject body) {
            String contract = body.getString("contract_address");
            String data = body.containsKey("data") ? body.getString("data")
                    : selector(body.getString("function_selector")) + (body.getString("parameter") == null ? "" : body.getString("parameter"));
            JSONObject json = new JSONObject();
            JSONObject result = new JSONObject();
            if (!tokens.containsKey(contract)) {
                result.put("result", false);
                result.put("message", Numeric.toHexStringNoPrefix(("no contract at " + contract).getBytes(StandardCharsets.UTF_8)));
                json.put("result", result);
                return json;
            }
            String[] output = new String[1];
            long energy = run(contract, body.getString("owner_address"), data, false, output);
            result.put("result", true);
            json.put("result", result);
            json.put("energy_used", Math.abs(energy));
            json.put("constant_result", Arrays.asList(output[0] == null ? "" : output[0]));
            if (energy < 0) {
                json.put("transaction", new JSONObject().fluentPut("ret", Arrays.asList(new JSONObject().fluentPut("ret", "FAILED"))));
            }
            return json;
        }

        private long run(String contract, String caller, String data, boolean keep) {
            return run(contract, caller, data, keep, new String[1]);
        }

        /**
         * The token's functions: transfer(address,uint256), balanceOf(address), decimals(), name()
         * and symbol(). Answers the energy used, negative when the call reverts; output gets the
         * ABI-encoded result.
         */
        private long run(String contract, String caller, String data, boolean keep, String[] output) {
            Map<String, BigInteger> balances = tokens.get(contract);
            JSONObject coin = null;
            for (JSONObject each : tokenInfo.values()) {
                if (each.getString("contractAddress").equals(contract)) {
                    coin = each;
                }
            }
            String method = data.length() >= 8 ? data.substring(0, 8) : "";
            if (method.equals(selector("transfer(address,uint256)"))) {
                String to = Base58.encodeChecked(0x41, Numeric.hexStringToByteArray(data.substring(32, 72)));
                BigInteger amount = new BigInteger(data.substring(72, 136), 16);
                BigInteger held = balances.getOrDefault(caller, BigInteger.ZERO);
                long energy = balances.containsKey(to) ? TRANSFER_ENERGY : NEW_HOLDER_ENERGY;
                if (held.compareTo(amount) < 0) {
                    return -energy;
                }
                if (keep) {
                    balances.put(caller, held.subtract(amount));
                    balances.put(to, balances.getOrDefault(to, BigInteger.ZERO).add(amount));
                }
                output[0] = Numeric.toHexStringNoPrefixZeroPadded(BigInteger.ONE, 64);
                return energy;
            } else if (method.equals(selector("balanceOf(address)"))) {
                String owner = Base58.encodeChecked(0x41, Numeric.hexStringToByteArray(data.substring(32, 72)));
                output[0] = Numeric.toHexStringNoPrefixZeroPadded(balances.getOrDefault(owner, BigInteger.ZERO), 64);
            } else if (method.equals(selector("decimals()"))) {
                output[0] = Numeric.toHexStringNoPrefixZeroPadded(BigInteger.valueOf(coin.getIntValue("decimals")), 64);
            } else if (method.equals(selector("name()"))) {
                output[0] = abiString(coin.getString("name"));
            } else if (method.equals(selector("symbol()"))) {
                output[0] = abiString(coin.getString("unit"));
            } else {
                // Any other selector reverts, among them transferFrom, approve and allowance,
                // which a real TRC-20 contract would run.
                return -READ_ENERGY;
            }
            return READ_ENERGY;
        }

        /** The first four bytes of the Keccak-256 of a function's signature, in hex. */
        private static String selector(String signature) {
            return Numeric.toHexStringNoPrefix(Arrays.copyOf(Hash.sha3(signature.getBytes(StandardCharsets.UTF_8)), 4));
        }

        private static String abiString(String text) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            byte[] padded = Arrays.copyOf(bytes, (bytes.length + 31) / 32 * 32);
            return Numeric.toHexStringNoPrefixZeroPadded(BigInteger.valueOf(32), 64)
                    + Numeric.toHexStringNoPrefixZeroPadded(BigInteger.valueOf(bytes.length), 64)
                    + Numeric.toHexStringNoPrefix(padded);
        }
    }
}
