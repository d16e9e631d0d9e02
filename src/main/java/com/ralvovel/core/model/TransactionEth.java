package com.ralvovel.core.model;

/**
 * State of an Ethereum-family transaction from its receipt. status is the receipt's "0x1"
 * (success) or "0x0" (failure), or NOT_FOUND while there is no receipt to read. fee is in wei and
 * empty when the node reports no effective gas price; gasUsed and blockHeight are decimal.
 */
public class TransactionEth {
    /** Status of a transaction without a receipt yet; 0x2021 is 8225, the explorer's "not found". */
    public static final String NOT_FOUND = "0x2021";

    private final String status;
    private final String fee;
    private final String gasUsed;
    private final String blockHeight;

    public TransactionEth(String status, String fee, String gasUsed, String blockHeight) {
        this.status = status;
        this.fee = fee;
        this.gasUsed = gasUsed;
        this.blockHeight = blockHeight;
    }

    public String getStatus() {
        return status;
    }

    public String getFee() {
        return fee;
    }

    public String getGasUsed() {
        return gasUsed;
    }

    public String getBlockHeight() {
        return blockHeight;
    }
}
