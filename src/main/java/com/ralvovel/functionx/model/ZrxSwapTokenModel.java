/*
 * Immutable token value: all five fields are final and set once by the constructor.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A token of the swap service's list, as the swap screens keep it.
 */
public class ZrxSwapTokenModel implements Serializable {
    private final String address;
    private final String symbol;
    private final String name;
    /**
     * Base-unit scale; decimals 18 means 10^18 base units make one token.
     */
    private final int decimals;
    private final String logoURI;

    public ZrxSwapTokenModel(String address, String symbol, String name, int decimals, String logoURI) {
        this.address = address;
        this.symbol = symbol;
        this.name = name;
        this.decimals = decimals;
        this.logoURI = logoURI;
    }

    public String getAddress() {
        return address;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    public int getDecimals() {
        return decimals;
    }

    public String getLogoURI() {
        return logoURI;
    }
}
