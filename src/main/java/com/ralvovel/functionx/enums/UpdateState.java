package com.ralvovel.functionx.enums;

/**
 * Progress of the coin resources update: QUERY while asking, UPDATED once the reply is in,
 * SUCCESS when stored (or nothing to store), FAILED when the request failed, MERGE_FAILED when
 * storing the reply failed.
 */
public enum UpdateState {
    QUERY,
    UPDATED,
    SUCCESS,
    FAILED,
    MERGE_FAILED
}
