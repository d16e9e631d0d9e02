package com.ralvovel.functionx.enums;

/**
 * What an explorer link points at; ExplorerUrlBuilder picks the page for each.
 */
public enum ExplorerType {
    ADDRESS,
    HASH,
    VALIDATOR
}
