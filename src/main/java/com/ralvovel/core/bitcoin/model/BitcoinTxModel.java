package com.ralvovel.core.bitcoin.model;

/**
 * One transaction output of BitcoinBalanceModel.txrefs; value in satoshi.
 */
public class BitcoinTxModel {
    long value;

    public long getValue() {
        return value;
    }
}
