/*
 * Builds one OkHttp request tagged "socket" for a websocket URL, opens websockets through a lazily
 * created client, and cancels a connection by finding a running call with that tag. getRequest
 * must be called before newWebSocket, which passes the stored request. The client is created once
 * per builder and reused for opening and cancelling, so cancelling only sees calls started through
 * the same builder.
 */
package com.ralvovel.common.http.websocket;

import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebSocketBuilder {
    private OkHttpClient mOkHttpClient;
    private Request mReaquest;

    /**
     * 获得OkHttpClient实例。
     */
    public OkHttpClient getOkHttpClient() {
        // The lock is on the class, so all builders share one lock while each still keeps its own
        // client.
        if (mOkHttpClient == null) {
            synchronized (WebSocketBuilder.class) {
                if (null == mOkHttpClient) {
                    mOkHttpClient = new OkHttpClient.Builder().build();
                }
            }
        }
        return mOkHttpClient;
    }


    public WebSocketBuilder getRequest(String connectUrl) {
        // The "socket" tag is what webSocketCancel matches on later; calling this again replaces
        // the stored request.
        mReaquest = new Request.Builder().url(connectUrl).tag("socket").build();
        return this;
    }

    /**
     * 开启连接并回调
     *
     * @param webSocketCallBack
     */
    public void newWebSocket(WebSocketCallBack webSocketCallBack) {
        getOkHttpClient().newWebSocket(mReaquest, webSocketCallBack);
    }

    /**
     * 关闭当前使用的websocket
     */
    public void webSocketCancel() {
        List<Call> calls = getOkHttpClient().dispatcher().runningCalls();
        try {
            for (int i = 0; i < calls.size(); i++) {
                // Only the first running call with this tag is cancelled, because the return ends
                // the loop; an exception during the scan is printed and leaves the call running.
                if (calls.get(i).request().tag().equals("socket")) {
                    calls.get(i).cancel();
                    return;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
