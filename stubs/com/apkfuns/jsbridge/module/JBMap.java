package com.apkfuns.jsbridge.module;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the jsbridge library (com.apkfuns.jsbridge, not served; see JsBridge): an object
 * that the page passed, read by key; toString gives it back as JSON.
 */
public class JBMap {
    private final JSONObject json;

    public JBMap(JSONObject json) {
        this.json = json;
    }

    public String getString(String key) {
        return json.getString(key);
    }

    @Override
    public String toString() {
        return json.toJSONString();
    }
}
