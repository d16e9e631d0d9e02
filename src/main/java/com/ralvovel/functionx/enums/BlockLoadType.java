package com.ralvovel.functionx.enums;

/**
 * How a page of transaction records is loaded: REFRESH replaces the list, PREPEND adds newer
 * records at the top, APPEND adds the next page; MORE_END says no further page exists and
 * MORE_FAIL that loading one failed.
 */
public enum BlockLoadType {
    REFRESH,
    PREPEND,
    APPEND,
    MORE_END,
    MORE_FAIL
}
