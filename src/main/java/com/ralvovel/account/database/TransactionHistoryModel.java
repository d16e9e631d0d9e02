/*
 * A serializable bean filled field by field through its setters after the default constructor.
 * Amounts, balance and rate are held as strings, and decimals is kept as a separate int beside
 * them. The fixed serialVersionUID keeps a stream written by one build accepted by another as long
 * as the fields stay compatible.
 */
package com.ralvovel.account.database;

import com.ralvovel.account.enums.TranscationType;

import java.io.Serializable;

/**
 * One deposit or withdrawal in a wallet account's history, kept as JSON inside the account row
 * (TransactionHistoryConverter).
 */
public class TransactionHistoryModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String address;
    /**
     * A primitive long, so a history entry never set holds 0 rather than null.
     */
    private long date;
    /**
     * Defaults to 0 when never set.
     */
    private int decimals;
    private String digitalBalance;
    private String hash;
    private String legalBalance;
    private String rate;
    private String symbol;
    /**
     * Deposit or withdrawal, as the enum TranscationType gives it; null until set.
     */
    private TranscationType type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public String getDigitalBalance() {
        return digitalBalance;
    }

    public void setDigitalBalance(String digitalBalance) {
        this.digitalBalance = digitalBalance;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setLegalBalance(String legalBalance) {
        this.legalBalance = legalBalance;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public TranscationType getType() {
        return type;
    }

    public void setType(TranscationType type) {
        this.type = type;
    }
}
