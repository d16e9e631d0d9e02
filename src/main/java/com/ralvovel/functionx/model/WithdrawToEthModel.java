package com.ralvovel.functionx.model;

/**
 * Explorer state of a withdrawal from an FX chain to Ethereum: status (4 done, 8225 not found) and
 * the hash of the transaction on Ethereum.
 */
public class WithdrawToEthModel {
    private int status;
    private String ethHash;

    public int getStatus() {
        return status;
    }

    public String getEthHash() {
        return ethHash;
    }
}
