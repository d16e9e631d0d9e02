/*
 * Holds an amount as a string in the smallest unit of denom, the decimals that scale it, a display
 * denom and, for a swap, the sold and bought sides with their own symbols and scale. It is a plain
 * holder: each field is set through a constructor or a setter, and nothing here parses, checks or
 * converts a value.
 */
package com.ralvovel.core.model;

import java.io.Serializable;

/**
 * An amount in the smallest unit of denom, with the decimals that turn it into whole coins.
 * A swap also keeps what is sold and what is bought.
 */
public class AmountModel implements Serializable {
    /**
     * As a String the amount has no numeric limit; any parsing and its range are left to the code
     * that reads it. With decimals 6, "1500000" stands for 1.5 whole coins.
     */
    private String amount;
    private String denom;
    /**
     * Stays 0 unless set, so an amount built with the two-argument constructor reads as whole
     * coins.
     */
    private int decimals;
    private String showDenom;
    private String sellAmount;
    private String sellSymbol;
    private String buyAmount;
    private String buySymbol;
    /**
     * The scale of buyAmount, kept apart from decimals because the bought side can use different
     * decimals from the sold side.
     */
    private int buyDecimals;

    public AmountModel() {
    }

    /**
     * Leaves decimals at 0 and every swap and display field null.
     */
    public AmountModel(String amount, String denom) {
        this.amount = amount;
        this.denom = denom;
    }

    public AmountModel(String amount, String denom, int decimals) {
        // Reuses the two-argument constructor, so a change to how amount and denom are stored
        // applies to both.
        this(amount, denom);
        this.decimals = decimals;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDenom() {
        return denom;
    }

    public void setDenom(String denom) {
        this.denom = denom;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public String getShowDenom() {
        return showDenom;
    }

    public void setShowDenom(String showDenom) {
        this.showDenom = showDenom;
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public String getSellSymbol() {
        return sellSymbol;
    }

    public void setSellSymbol(String sellSymbol) {
        this.sellSymbol = sellSymbol;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getBuySymbol() {
        return buySymbol;
    }

    public void setBuySymbol(String buySymbol) {
        this.buySymbol = buySymbol;
    }

    public int getBuyDecimals() {
        return buyDecimals;
    }

    public void setBuyDecimals(int buyDecimals) {
        this.buyDecimals = buyDecimals;
    }
}
