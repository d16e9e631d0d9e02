package com.ralvovel.functionx.model;

/**
 * The swap service's firm quote: the price fields, plus the transaction that carries out the swap
 * (the contract to send it to, its call data and the ETH value in wei).
 */
public class ZrxSwapGetSwapTokenToTokenQuote extends ZrxSwapGetSwapTokenToTokenPrice {
    private String to;
    private String data;
    private String value;

    public String getTo() {
        return to;
    }

    public String getData() {
        return data;
    }

    public String getValue() {
        return value;
    }
}
