/*
 * Describes one exchange rate between a from unit and a to unit, with its exchange, image URL and
 * source, as strings with plain accessors. The rate itself is a string, so callers parse it before
 * use.
 */
package com.ralvovel.account.model;

import java.io.Serializable;

public class RateModel implements Serializable {

    private static final long serialVersionUID = 8028059303742452973L;
    /**
     * dt has a setter but no getter, so only code in this package or field-level serialization can
     * read it back.
     */
    String dt;
    String exchange;
    private String exchangeImageUrl;
    String fromUnit;
    String rate;
    String source;
    String toUnit;

    public String getExchange() {
        return exchange;
    }

    public String getExchangeImageUrl() {
        return exchangeImageUrl;
    }

    public String getFromUnit() {
        return fromUnit;
    }

    public String getRate() {
        return rate;
    }

    public String getSource() {
        return source;
    }

    public String getToUnit() {
        return toUnit;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setExchangeImageUrl(String exchangeImageUrl) {
        this.exchangeImageUrl = exchangeImageUrl;
    }

    public void setFromUnit(String fromUnit) {
        this.fromUnit = fromUnit;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setToUnit(String toUnit) {
        this.toUnit = toUnit;
    }
}
