package com.ralvovel.core.binance;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationResult;

import binance.BinanceTransferResult;
import cosmos.base.abci.v1beta1.Abci;
import cosmos.tx.v1beta1.ServiceOuterClass;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Balances, fees and sends on the BNB Beacon Chain through its HTTP API (/api/v1/...) at the node
 * chosen for BINANCE. Amounts are in the chain's 8-decimal unit.
 */
public class BinanceTransaction implements ITransation {
    private final OkHttpClient client = new OkHttpClient();

    private String get(String path) {
        String url = FunctionxNodeConfig.getInstance().getNodeConfig(Coin.BINANCE).getUrl();
        Request request = new Request.Builder().url(url.replaceAll("/+$", "") + path).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " from " + path);
            }
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A plain send of the data's amount of its symbol (BNB when empty) to its to-address.
     */
    @Override
    public TransationResult sendTransation(TransationData data) {
        BinanceTransationData binanceData = (BinanceTransationData) data;
        String symbol = binanceData.getSymbol() == null || binanceData.getSymbol().isEmpty() ? Coin.BINANCE.getSymbol() : binanceData.getSymbol();
        BinanceTransferResult answer = BinanceService.getInstance().transfer(symbol, binanceData.getAmount(),
                binanceData.getToAddress(), binanceData.getPrivateKey());
        TransationResult result = new TransationResult();
        result.setCode(answer.getCode());
        result.setHash(answer.getHash());
        result.setMsg(answer.getLog());
        return result;
    }

    /**
     * The node's answer on hash as the GetTxResponse that the status poll reads for the cosmos
     * chains (code 0: it went through); while the node can't give it (not yet found, not
     * reachable) the failure's message, which a poll passes over and asks again later.
     */
    @Override
    public Object getTxs(String hash) {
        try {
            JSONObject tx = JSONObject.parseObject(get("/api/v1/tx/" + hash + "?format=json"));
            return ServiceOuterClass.GetTxResponse.newBuilder().setTxResponse(Abci.TxResponse.newBuilder()
                    .setTxhash(tx.getString("hash")).setCode(tx.getIntValue("code")).setRawLog(Objects.toString(tx.getString("log"), ""))).build();
        } catch (UncheckedIOException e) {
            return e.getMessage();
        }
    }

    /**
     * Free balance of symbol (BNB when empty); an account without it has "0". An address never
     * used has no account on the node, which answers 404: that throws.
     */
    @Override
    public String getBalance(String address, String symbol) {
        String asset = symbol == null || symbol.isEmpty() ? Coin.BINANCE.getSymbol() : symbol;
        JSONArray balances = JSONObject.parseObject(get("/api/v1/account/" + address)).getJSONArray("balances");
        for (int i = 0; balances != null && i < balances.size(); i++) {
            JSONObject balance = balances.getJSONObject(i);
            if (asset.equalsIgnoreCase(balance.getString("symbol"))) {
                return new BigDecimal(balance.getString("free")).movePointRight(Coin.BINANCE.getDecimals()).toBigInteger().toString();
            }
        }
        return "0";
    }

    /**
     * The chain's fee for the data's message kind, as a String: its binanceType's msgType, or
     * "send" (a plain transfer, listed under fixed_fee_params) without one. A kind the chain
     * does not list throws.
     */
    @Override
    public Object getFee(TransationData data) {
        BinanceType type = ((BinanceTransationData) data).getBinanceType();
        String msgType = type == null ? "send" : type.getMsgType();
        JSONArray fees = JSONArray.parseArray(get("/api/v1/fees"));
        for (int i = 0; i < fees.size(); i++) {
            JSONObject fee = fees.getJSONObject(i);
            if (fee.containsKey("fixed_fee_params")) {
                fee = fee.getJSONObject("fixed_fee_params");
            }
            if (msgType.equals(fee.getString("msg_type"))) {
                return fee.getString("fee");
            }
        }
        throw new IllegalStateException("no fee for " + msgType);
    }
}
