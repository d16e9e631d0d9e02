package com.ralvovel.account.enums;

/** Kind of a TransactionHistoryModel entry. */
public enum TranscationType {
    TRANSCATION_TYPE_DEPOSIT,
    TRANSCATION_TYPE_WITHDRAWAL
}
