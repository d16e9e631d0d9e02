package com.ralvovel.functionx.model;

/**
 * Explorer state of a deposit into an FX chain: status (3 or 4 done, by target chain, 5 failed,
 * 8225 not found) and the hash of the transaction on the target chain.
 */
public class DepositeModel {
    private int status;
    private String txHash;

    public int getStatus() {
        return status;
    }

    public String getTxHash() {
        return txHash;
    }
}
