package com.ralvovel.functionx.enums;

/**
 * State of a wallet creation run, as CreateWalletViewModel posts it: ENQUEUED when it starts, then
 * SUCCEEDED or FAILED.
 */
public enum Result {
    ENQUEUED,
    SUCCEEDED,
    FAILED
}
