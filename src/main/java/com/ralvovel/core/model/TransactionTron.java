package com.ralvovel.core.model;

/**
 * State of a Tron transaction from the node's transaction info. status is 1 for success, NOT_FOUND
 * while the node has no info on it yet, any other value for failure; fee is what it burned, in sun.
 */
public class TransactionTron {
    /** 0x2021, the explorer's "not found". */
    public static final int NOT_FOUND = 8225;

    private final int status;
    private final String fee;

    public TransactionTron(int status, String fee) {
        this.status = status;
        this.fee = fee;
    }

    public int getStatus() {
        return status;
    }

    public String getFee() {
        return fee;
    }
}
