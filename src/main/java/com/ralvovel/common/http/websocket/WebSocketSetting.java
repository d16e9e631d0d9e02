/*
 * Mutable holder for the URL WebSocketConnectManager connects to; it is null until setConnectUrl
 * runs.
 */
package com.ralvovel.common.http.websocket;

/**
 * Where WebSocketConnectManager connects.
 */
public class WebSocketSetting {
    private String connectUrl;

    public String getConnectUrl() {
        return connectUrl;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }
}
