package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A token the ramp sells: one entry of the "assets" array that RampManager reads. type is "BTC",
 * "ETH" or "ERC20"; hidden tokens are not offered.
 */
public class RampTokenModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String symbol;
    private String type;
    private String logoUrl;
    private int decimals;
    private boolean hidden;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
