package com.ralvovel.functionx.enums;

/**
 * Path segment of a block explorer page, as ExplorerUrlBuilder puts it between the explorer's base
 * URL and the address or hash.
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
