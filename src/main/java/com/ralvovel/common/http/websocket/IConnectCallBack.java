package com.ralvovel.common.http.websocket;

/**
 * What WebSocketConnectManager reports about its connection.
 */
public interface IConnectCallBack {
    void onConnected();

    void onDisconnected();

    void onMessageCallBack(String message);

    void onFailureCallBack(Throwable t);
}
