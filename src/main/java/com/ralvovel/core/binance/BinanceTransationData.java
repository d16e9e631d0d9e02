/*
 * Holds what BinanceTransaction reads for a Beacon Chain send and its fee lookup: sendTransation
 * hands symbol, amount, toAddress and privateKey to BinanceService.transfer, and getFee picks the
 * fee entry by binanceType.
 */
package com.ralvovel.core.binance;

import com.ralvovel.core.factory.TransationData;

/**
 * A Beacon Chain send. Without a binanceType it is a plain transfer ("send"). Amount and fee are
 * in the chain's 8-decimal unit.
 */
public class BinanceTransationData extends TransationData {

    private static final long serialVersionUID = 1L;

    private String fromAddress;
    private String toAddress;
    /**
     * Null or empty sends BNB; any other value goes unchanged as the denom in the signed message.
     */
    private String symbol;
    /**
     * Parsed with Long.parseLong, so it must be a whole count, for example "150000000" for 1.5; a
     * decimal point throws NumberFormatException.
     */
    private String amount;
    private String fee;
    /**
     * Signs the transaction and also gives the sending account, derived for the network chosen for
     * BINANCE.
     */
    private String privateKey;
    /**
     * When set, its msgType must appear in the node's fee list, or getFee throws
     * IllegalStateException.
     */
    private BinanceType binanceType;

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

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public BinanceType getBinanceType() {
        return binanceType;
    }

    public void setBinanceType(BinanceType binanceType) {
        this.binanceType = binanceType;
    }
}
