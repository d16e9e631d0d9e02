/*
 * Collects header names and string values in insertion order; int and long values go through
 * String.valueOf, and re-adding a key replaces its value but keeps its position.
 */
package com.ralvovel.common.http;

import java.util.LinkedHashMap;

public class RequestHeaderParameters {
    private LinkedHashMap<String, String> mParams = new LinkedHashMap();

    public void addHeader(String key, int value) {
        this.mParams.put(key, String.valueOf(value));
    }

    public void addHeader(String key, long value) {
        this.mParams.put(key, String.valueOf(value));
    }

    public void addHeader(String key, String value) {
        this.mParams.put(key, value);
    }

    /**
     * Returns the live map, so later changes by the caller show up here.
     */
    public LinkedHashMap<String, String> getParams() {
        return this.mParams;
    }

    public void setParams(LinkedHashMap<String, String> params) {
        this.mParams = params;
    }
}
