/*
 * Carries three fee tiers, rapid, fast and standard, each as an amount string, a priority string
 * and a long time, plus a free suggest string. Amounts default to "0" and priorities to fixed
 * decimal strings, so a fresh instance already has text values. The times default to 0 and suggest
 * to null.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

public class FeeBen implements Serializable {

    /**
     * Fixed so serialized instances stay readable across builds; changing it makes data serialized
     * before the change fail to deserialize.
     */
    private static final long serialVersionUID = -2841516618534847513L;
    private long fastTime;
    private long rapidTime;
    private long standardTime;
    private String suggest;
    private String rapid = "0";
    /**
     * Defaults to twice the fast and standard priority defaults; it is kept as a string, so any
     * arithmetic must parse it first.
     */
    private String rapidPriority = "2000000000";
    private String fast = "0";
    private String fastPriority = "1000000000";
    private String standard = "0";
    private String standardPriority = "1000000000";

    public String getFast() {
        return fast;
    }

    public String getFastPriority() {
        return fastPriority;
    }

    public long getFastTime() {
        return fastTime;
    }

    public String getRapid() {
        return rapid;
    }

    public String getRapidPriority() {
        return rapidPriority;
    }

    public long getRapidTime() {
        return rapidTime;
    }

    public String getStandard() {
        return standard;
    }

    public String getStandardPriority() {
        return standardPriority;
    }

    public long getStandardTime() {
        return standardTime;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }

    public void setFastPriority(String fastPriority) {
        this.fastPriority = fastPriority;
    }

    public void setFastTime(long fastTime) {
        this.fastTime = fastTime;
    }

    public void setRapid(String rapid) {
        this.rapid = rapid;
    }

    public void setRapidPriority(String rapidPriority) {
        this.rapidPriority = rapidPriority;
    }

    public void setRapidTime(long rapidTime) {
        this.rapidTime = rapidTime;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setStandardPriority(String standardPriority) {
        this.standardPriority = standardPriority;
    }

    public void setStandardTime(long standardTime) {
        this.standardTime = standardTime;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
}
