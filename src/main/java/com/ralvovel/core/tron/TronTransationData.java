/*
 * Holds the inputs of one Tron send in mutable fields, each set and read through a paired getter
 * and setter, with no validation or conversion between them.
 */
package com.ralvovel.core.tron;

import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.model.TronFee;
import org.tron.protos.contract.Common.ResourceCode;

/**
 * A Tron send. Addresses are Base58; amount and feeLimit are in sun. For TRANSFER_CONTRACT, to is
 * the contract and data its ABI-encoded call (hex).
 */
public class TronTransationData extends TransationData {

    /**
     * Fixed, so a serialized instance stays readable for as long as the fields do not change
     * incompatibly.
     */
    private static final long serialVersionUID = 1L;

    private String from;
    private String to;
    private String amount;
    private String data;
    /**
     * Held as a plain string on the object, so it stays in memory for as long as the instance
     * does.
     */
    private String privateKey;
    private String feeLimit;
    private TronFee tronFee;
    /**
     * Defaults to TRANSFER, so a send whose type is never set is a plain TRX transfer.
     */
    private TronTranserType tronTranserType = TronTranserType.TRANSFER;
    /**
     * Left null unless set; it names the resource, bandwidth or energy, that a TRANSFER_FREEZE
     * send freezes TRX for.
     */
    private ResourceCode resourceCode;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getFeeLimit() {
        return feeLimit;
    }

    public void setFeeLimit(String feeLimit) {
        this.feeLimit = feeLimit;
    }

    public TronFee getTronFee() {
        return tronFee;
    }

    public void setTronFee(TronFee tronFee) {
        this.tronFee = tronFee;
    }

    public TronTranserType getTronTranserType() {
        return tronTranserType;
    }

    public void setTronTranserType(TronTranserType tronTranserType) {
        this.tronTranserType = tronTranserType;
    }

    public ResourceCode getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(ResourceCode resourceCode) {
        this.resourceCode = resourceCode;
    }
}
