package com.ralvovel.core.bitcoin.model;

/**
 * One transaction reference of BitcoinBalanceModel.txrefs; nothing reads its fields.
 */
public class BitcoinTxModel {
}
