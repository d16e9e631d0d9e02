package com.ralvovel.core.binance;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;

import binance.BinanceAddress;
import binance.BinanceNetwork;
import binance.BinanceTransferResult;

import io.functionx.Client;
import io.functionx.acc.AccKey;

import org.bitcoinj.core.Sha256Hash;
import org.web3j.utils.Numeric;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends BNB Beacon Chain transactions through its HTTP API (/api/v1/...) at the node chosen for
 * BINANCE: the transaction is signed over its sorted JSON sign document, amino-encoded and
 * broadcast synchronously.
 */
public class BinanceService {
    private static final MediaType TEXT = MediaType.parse("text/plain");
    /** How long the transfer out may wait for the relayers: ten minutes. */
    static final long EXPIRE_SECONDS = 600;

    private final OkHttpClient client = new OkHttpClient();
    private final String url;

    private BinanceService(String url) {
        this.url = url.replaceAll("/+$", "");
    }

    /** A client for BINANCE's chosen node; built on each call, so a node change takes effect. */
    public static BinanceService getInstance() {
        return new BinanceService(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.BINANCE).getUrl());
    }

    /**
     * Moves amount (8-decimal unit) of symbol from the key's Beacon Chain account to the BNB
     * Smart Chain address toAddress (0x hex), through a TransferOutMsg.
     */
    public BinanceTransferResult transferOutToBc(String symbol, String amount, String toAddress, String privateKey) {
        String from = fromAddress(privateKey);
        byte[] to = Numeric.hexStringToByteArray(toAddress);
        long value = Long.parseLong(amount);
        long expireTime = System.currentTimeMillis() / 1000 + EXPIRE_SECONDS;
        String msgJson = "{\"amount\":" + coinJson(symbol, value) + ",\"expire_time\":" + expireTime
                + ",\"from\":\"" + from + "\",\"to\":\"" + Numeric.toHexString(to).toLowerCase() + "\"}";
        Amino msg = new Amino().prefix("cosmos-sdk/TransferOutMsg").bytes(1, AccKey.decodeAddress(from)).bytes(2, to)
                .bytes(3, coinAmino(symbol, value)).varint(4, expireTime);
        return broadcast(from, msgJson, msg.toByteArray(), privateKey);
    }

    /**
     * Sends amount (8-decimal unit) of symbol from the key's Beacon Chain account to the Beacon
     * Chain address toAddress, through a one-input, one-output MsgSend.
     */
    public BinanceTransferResult transfer(String symbol, String amount, String toAddress, String privateKey) {
        String from = fromAddress(privateKey);
        long value = Long.parseLong(amount);
        String coins = "[" + coinJson(symbol, value) + "]";
        String msgJson = "{\"inputs\":[{\"address\":\"" + from + "\",\"coins\":" + coins + "}],\"outputs\":[{\"address\":\""
                + toAddress + "\",\"coins\":" + coins + "}]}";
        byte[] input = new Amino().bytes(1, AccKey.decodeAddress(from)).bytes(2, coinAmino(symbol, value)).toByteArray();
        byte[] output = new Amino().bytes(1, AccKey.decodeAddress(toAddress)).bytes(2, coinAmino(symbol, value)).toByteArray();
        Amino msg = new Amino().prefix("cosmos-sdk/Send").bytes(1, input).bytes(2, output);
        return broadcast(from, msgJson, msg.toByteArray(), privateKey);
    }

    private static String fromAddress(String privateKey) {
        boolean main = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BINANCE)).isMain();
        return new BinanceAddress(privateKey, main ? BinanceNetwork.MAINNET : BinanceNetwork.TESTNET).getAddress();
    }

    private static String coinJson(String symbol, long value) {
        return "{\"amount\":" + value + ",\"denom\":\"" + symbol + "\"}";
    }

    private static byte[] coinAmino(String symbol, long value) {
        return new Amino().string(1, symbol).varint(2, value).toByteArray();
    }

    /**
     * Signs the one message (its sorted sign JSON and its amino bytes) for from's account number
     * and sequence and the node's chain id, and broadcasts the StdTx in sync mode.
     */
    private BinanceTransferResult broadcast(String from, String msgJson, byte[] msg, String privateKey) {
        JSONObject account = JSON.parseObject(get("/api/v1/account/" + from));
        long accountNumber = account.getLongValue("account_number");
        long sequence = account.getLongValue("sequence");
        String chainId = JSON.parseObject(get("/api/v1/node-info")).getJSONObject("node_info").getString("network");

        String signDoc = "{\"account_number\":\"" + accountNumber + "\",\"chain_id\":\"" + chainId + "\",\"data\":null,\"memo\":\"\",\"msgs\":["
                + msgJson + "],\"sequence\":\"" + sequence + "\",\"source\":\"0\"}";
        AccKey key = AccKey.fromPriKey(privateKey);
        byte[] signature = Client.signMessage(Sha256Hash.hash(signDoc.getBytes(StandardCharsets.UTF_8)), key.ecKey());
        Amino stdSignature = new Amino().bytes(1, key.getPubKeyForSign()).bytes(2, signature)
                .varint(3, accountNumber).varint(4, sequence);
        byte[] stdTx = new Amino().prefix("auth/StdTx").bytes(1, msg).bytes(2, stdSignature.toByteArray()).toByteArray();
        Amino tx = new Amino();
        tx.uvarint(stdTx.length);
        tx.out.write(stdTx, 0, stdTx.length);

        Object answer = JSON.parse(post("/api/v1/broadcast?sync=true", Numeric.toHexStringNoPrefix(tx.toByteArray())));
        JSONObject result = answer instanceof JSONArray ? ((JSONArray) answer).getJSONObject(0) : (JSONObject) answer;
        String log = result.containsKey("log") ? result.getString("log") : result.getString("message");
        return new BinanceTransferResult(result.getIntValue("code"), result.getString("hash"), log);
    }

    private String get(String path) {
        return execute(new Request.Builder().url(url + path).build());
    }

    private String post(String path, String body) {
        return execute(new Request.Builder().url(url + path).post(RequestBody.create(body, TEXT)).build());
    }

    /** The body of the answer; a node error (HTTP 400 and such) still answers its JSON body. */
    private String execute(Request request) {
        try (Response response = client.newCall(request).execute()) {
            if (response.body() == null) {
                throw new IOException("HTTP " + response.code() + " without a body from " + request.url());
            }
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Go-amino binary encoding of one struct: fields in order, zero values left out. */
    static final class Amino {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        /**
         * The 4-byte prefix of a registered concrete type: the SHA-256 of its name, past its
         * leading zero bytes and the 3 disambiguation bytes.
         */
        Amino prefix(String name) {
            byte[] hash = Sha256Hash.hash(name.getBytes(StandardCharsets.UTF_8));
            int i = 0;
            while (hash[i] == 0) {
                i++;
            }
            out.write(hash, i + 3, 4);
            return this;
        }

        Amino uvarint(long value) {
            while ((value & ~0x7FL) != 0) {
                out.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
            return this;
        }

        Amino varint(int field, long value) {
            return value == 0 ? this : uvarint(field << 3).uvarint(value);
        }

        Amino bytes(int field, byte[] value) {
            if (value.length == 0) {
                return this;
            }
            uvarint((field << 3) | 2).uvarint(value.length);
            out.write(value, 0, value.length);
            return this;
        }

        Amino string(int field, String value) {
            return bytes(field, value.getBytes(StandardCharsets.UTF_8));
        }

        byte[] toByteArray() {
            return out.toByteArray();
        }
    }
}
