/*
 * Holds one coin's market ranking data: rank, market cap, unit, hour, day and week percentage
 * changes and a URL, all as strings with plain accessors. Nothing is parsed here, so a caller that
 * sorts or does arithmetic must convert first; compared as strings, "10" sorts before "9".
 */
package com.ralvovel.account.model;

import java.io.Serializable;

public class RankModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * class changes; altering the number makes them unreadable.
     */
    private static final long serialVersionUID = 5774081481013014386L;
    private String coinmarketcapUrl;
    private String marketCap;
    private String percentChangeDay;
    private String percentChangeHour;
    private String percentChangeWeek;
    private String rank;
    private String unit;

    public String getCoinmarketcapUrl() {
        return coinmarketcapUrl;
    }

    public String getMarketCap() {
        return marketCap;
    }

    public String getPercentChangeDay() {
        return percentChangeDay;
    }

    public String getPercentChangeHour() {
        return percentChangeHour;
    }

    public String getPercentChangeWeek() {
        return percentChangeWeek;
    }

    public String getRank() {
        return rank;
    }

    public String getUnit() {
        return unit;
    }

    public void setCoinmarketcapUrl(String coinmarketcapUrl) {
        this.coinmarketcapUrl = coinmarketcapUrl;
    }

    public void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    public void setPercentChangeDay(String percentChangeDay) {
        this.percentChangeDay = percentChangeDay;
    }

    public void setPercentChangeHour(String percentChangeHour) {
        this.percentChangeHour = percentChangeHour;
    }

    public void setPercentChangeWeek(String percentChangeWeek) {
        this.percentChangeWeek = percentChangeWeek;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
