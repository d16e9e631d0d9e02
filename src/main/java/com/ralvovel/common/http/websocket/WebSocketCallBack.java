/*
 * Adapts OkHttp's WebSocketListener to four abstract hooks: each overridden event first runs the
 * superclass handler, then forwards the same arguments to the matching abstract method. Binary
 * messages and the closing event are not overridden, so they reach only the superclass.
 */
package com.ralvovel.common.http.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public abstract class WebSocketCallBack extends WebSocketListener {
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // The superclass handler runs first, then the subclass hook gets the arguments unchanged.
        super.onClosed(webSocket, code, reason);
        onClosedCallBack(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        onFailureCallBack(webSocket, t, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        onMessageCallBack(webSocket, text);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        onOpenCallBack(webSocket, response);
    }

    public abstract void onClosedCallBack(WebSocket webSocket, int code, String reason);

    public abstract void onFailureCallBack(WebSocket webSocket, Throwable t, Response response);

    public abstract void onMessageCallBack(WebSocket webSocket, String text);

    public abstract void onOpenCallBack(WebSocket webSocket, Response response);
}
