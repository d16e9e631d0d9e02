/*
 * Holds the input for one FX chain call, which FxCoreTransation reads through these getters.
 * getTxs uses url and hash. getFee uses the gas fields. sendTransation uses everything else except
 * coin and gasLastLimit, which it never reads.
 */
package com.ralvovel.core.fxcore;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;

/**
 * One FX (cosmos) chain transaction to sign and send: the chain it goes to (node url, chain id,
 * address prefix), sender and receiver, the amount, the fee and its gas, and the message in
 * fxData. gasLastLimit is the least gas limit the fee screen lets the user set.
 */
public class FunctionXTransationData extends TransationData {

    private static final long serialVersionUID = 1L;

    private Coin coin;
    /**
     * This is a gRPC host:port target. sendTransation falls back to the coin's configured node
     * when it is empty, but getTxs passes it on unchanged.
     */
    private String url;
    private String routeUrl;
    private String chainId;
    /**
     * Given with the host to the Config of the Client that broadcasts.
     */
    private String hrp;
    private String fromAddress;
    /**
     * Receiver of a plain MsgSend and of an IBC MsgTransfer; the other messages take their parties
     * from fxData.
     */
    private String toAddress;
    /**
     * Only a plain transfer reads this; the other messages take their amount from fxData.
     */
    private AmountModel amount;
    /**
     * An empty value means the fee is paid in the coin's own symbol.
     */
    private String feeSymbol;
    /**
     * getFee picks the price and limit separately: this field if non-empty, else fxData's Gas,
     * else the default. The fee is limit times price, for example 200000 × 4000000000000 =
     * 800000000000000000.
     */
    private String gasPrice;
    /**
     * Must parse as a long, since it becomes the fee's gas limit.
     */
    private String gasLimit;
    private String gasLastLimit;
    private FxData fxData;
    /**
     * Turned into the signing key by AccKey.fromPriKey.
     */
    private String privateKey;
    private String hash;

    public Coin getCoin() {
        return coin;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getHrp() {
        return hrp;
    }

    public void setHrp(String hrp) {
        this.hrp = hrp;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public String getFeeSymbol() {
        return feeSymbol;
    }

    public void setFeeSymbol(String feeSymbol) {
        this.feeSymbol = feeSymbol;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public String getGasLastLimit() {
        return gasLastLimit;
    }

    public void setGasLastLimit(String gasLastLimit) {
        this.gasLastLimit = gasLastLimit;
    }

    public FxData getFxData() {
        return fxData;
    }

    public void setFxData(FxData fxData) {
        this.fxData = fxData;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
