/*
 * Lists the supported chains, each pairing a lowercase id with a display symbol, and maps a chain
 * name given as text back to its constant.
 */
package com.ralvovel.account;

public enum AccountCoin {
    ETHEREUM("ethereum", ""),
    FX_COIN("fxcore", "FX"),
    FX_RALVOVEL("ralvovel", "px"),
    FX_DEX("fxdex", "fxUSD"),

    BITCOIN("bitcoin", ""),
    BINANCE("binance", ""),
    BINANCE_SMART_CHAIN("bsc", ""),
    TRON("tron","TRX"),
    POLYGON("polygon", "MATIC");
    String id;
    String symbol;
    AccountCoin(String id, String symbol) {
        this.id = id;
        this.symbol = symbol;
    }



    /**
     * Compares case-insensitively against each id in declaration order, so "Tron" yields TRON; an
     * unmatched name returns FX_COIN instead of null.
     */
    public static AccountCoin getCoin(String coin) {
        for (AccountCoin ac : AccountCoin.values()) {
            if (coin.toLowerCase().equals(ac.getId().toLowerCase())) {
                return ac;
            }
        }
        return FX_COIN;
    }

    public String getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }
}
