package com.ralvovel.functionx.enums;

/**
 * What an explorer link opens: an address's page, a transaction's page by hash, or a validator's
 * page (see ExplorerUrlBuilder).
 */
public enum ExplorerType {
    ADDRESS,
    HASH,
    VALIDATOR
}
