package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * One asset of the ramp purchase list ("assets" in the ramp_coin resource or the bundled token
 * file): its symbol, its type (BTC, ETH or ERC20 are offered), whether it is hidden, its decimals
 * and its logo, which RampManager replaces with the local coin's image.
 */
public class RampTokenModel implements Serializable {
    private String symbol;
    private String type;
    private boolean hidden;
    private int decimals;
    private String logoUrl;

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

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
