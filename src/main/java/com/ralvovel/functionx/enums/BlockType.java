package com.ralvovel.functionx.enums;

/**
 * The path segment of a block explorer page that ExplorerUrlBuilder puts before the address,
 * hash or validator: the EVM and Bitcoin explorers use address and tx, the FunctionX explorer
 * its detail pages, and the TRON explorer transaction.
 */
public enum BlockType {
    ADDRESS("address"),
    ADDRESS_DETAILS("address"),
    HASH("tx"),
    TRANSFER_DETAILS("tx"),
    TRANSATION("transaction"),
    VALIDATOR_DETAILS("validator");

    private final String type;

    BlockType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
