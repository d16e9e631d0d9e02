package com.ralvovel.core.bitcoin;

import com.ralvovel.core.factory.TransationData;

/**
 * A Bitcoin send; amount in satoshi. fee holds the estimated size in bytes from
 * BitcoinTransation.getFee until the fee screen turns it into satoshi.
 */
public class BitcoinTransationData extends TransationData {

    private static final long serialVersionUID = 1L;

    private String fromAddress;
    private String toAddress;
    private String amount;
    private String fee;
    private String privateKey;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFee() {
        return fee;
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
}
