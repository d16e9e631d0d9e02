package com.ralvovel.core.bitcoin.model;

/**
 * One transaction output of BitcoinBalanceModel.txrefs: the transaction and output index it is
 * at, and its value in satoshi.
 */
public class BitcoinTxModel {
    String tx_hash;
    long tx_output_n;
    long value;

    public String getTxHash() {
        return tx_hash;
    }

    public long getTxOutputN() {
        return tx_output_n;
    }

    public long getValue() {
        return value;
    }
}
