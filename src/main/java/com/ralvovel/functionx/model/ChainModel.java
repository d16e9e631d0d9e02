/*
 * Serializable description of one chain: name, chain id, symbol, icon, url, hrp, route url and
 * decimals, each with a getter and setter.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

public class ChainModel implements Serializable {

    /**
     * The fixed UID keeps previously serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -8541929730445724932L;
    /**
     * The fields are package-private, so code in the same package can set them without the
     * setters.
     */
    String name;
    String chainId;
    String symbol;
    String icon;
    String url;
    String hrp;
    String routeUrl;
    /**
     * Starts at 0 until set; as a plain int, it has no range enforced.
     */
    int decimals;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHrp() {
        return hrp;
    }

    public void setHrp(String hrp) {
        this.hrp = hrp;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
}
