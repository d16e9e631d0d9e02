package com.ralvovel.functionx.enums;

/**
 * What a transaction sync task reports: NEW_BUILD when a sent transaction is first stored as
 * pending, CROSS_CHAIN_BUILD when a cross-chain transfer is stored or its second leg is found,
 * SUCCESS when pending transactions are confirmed.
 */
public enum BlockTaskState {
    NEW_BUILD,
    CROSS_CHAIN_BUILD,
    SUCCESS
}
