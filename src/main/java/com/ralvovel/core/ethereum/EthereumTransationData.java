/*
 * Carries the fields of one Ethereum transaction as plain strings: gas price, gas limit, priority
 * fee, value, nonce, addresses, extended public key, call data and private key. Callers fill it
 * through setters and read it back through getters; no field is parsed or validated here, and only
 * getValue substitutes a default.
 */
package com.ralvovel.core.ethereum;

import android.text.TextUtils;

import com.ralvovel.core.factory.TransationData;

public class EthereumTransationData extends TransationData {
    /**
     * Identifies this class version to Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1906792461389715166L;

    private String gasPrice;

    private String gasLimit;

    private String priorityFee;

    private String value;
    private String nonce;

    private String fromAddress;

    private String toAddress;

    private String extendPublicKey;

    private String data;

    private String privateKey;

    public String getData() {
        return this.data;
    }

    public String getExtendPublicKey() {
        return this.extendPublicKey;
    }

    public String getFromAddress() {
        return this.fromAddress;
    }

    public String getGasLimit() {
        return this.gasLimit;
    }

    public String getGasPrice() {
        return this.gasPrice;
    }

    public String getNonce() {
        return this.nonce;
    }

    public String getPriorityFee() {
        return this.priorityFee;
    }

    public String getPrivateKey() {
        return this.privateKey;
    }

    public String getToAddress() {
        return this.toAddress;
    }

    public String getValue() {
        // TextUtils.isEmpty is true for null and for "", so an unset or empty value reads as "0";
        // every other getter returns null when unset.
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        return this.value;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setExtendPublicKey(String extendPublicKey) {
        this.extendPublicKey = extendPublicKey;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPriorityFee(String priorityFee) {
        this.priorityFee = priorityFee;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Prints only the two addresses and the extended public key, so gas, nonce, value, data
        // and privateKey stay out of any string built from this object.
        return "UnsignTransationData{, fromAddress='" + this.fromAddress + "', toAddress='" + this.toAddress + "', extendPublicKey='" + this.extendPublicKey + "'}";
    }
}
