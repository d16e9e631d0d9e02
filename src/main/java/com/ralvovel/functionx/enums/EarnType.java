package com.ralvovel.functionx.enums;

/**
 * The lending protocol an earn market belongs to.
 */
public enum EarnType {
    AAVE
}
