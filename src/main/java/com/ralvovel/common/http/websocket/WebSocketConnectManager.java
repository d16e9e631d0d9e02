/*
 * Keeps one websocket connection alive with a heartbeat and a reconnect loop. initWebSocket must
 * run first: it stores the caller's callback, builds the request and creates the listener, after
 * which connectWebSocket opens the socket. On open the socket is stored and a ping timer starts;
 * each incoming text restarts that timer, resets the backoff and hands the text to the caller on
 * the Android main thread. On close or failure both timers are cancelled, the tagged call is
 * cancelled, and a delayed reconnect is scheduled while isReconnect stays true; closedWebSocket
 * clears it to stop the loop.
 */
package com.ralvovel.common.http.websocket;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ralvovel.common.utils.Logs;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * WebSocket管理类，封装websocket的基本方法
 */
public class WebSocketConnectManager {

    //WebSocket实例对象
    private WebSocket mWebSocket;
    /**
     * Set only by initWebSocket, so connectWebSocket and webSocketCancel need initialization
     * first.
     */
    private WebSocketBuilder mRequest;
    //重连间隔默认2秒
    private long mReconnectionTime = 2 * 1000;
    //重连标识符
    private boolean isReconnect = true;
    /**
     * Receives onConnected on open, and texts or errors from the message pipeline on the main
     * thread.
     */
    private IConnectCallBack mConnectCallBack;
    private WebSocketCallBack mWebSocketCallBack;
    //重连定时的订阅
    private Disposable mReconnectDisposable;
    //心跳定时的订阅
    private Disposable mHeartBeatDisposable;
    /**
     * Completed observers stay in this set until it is cleared, so its size counts messages since
     * the last clear, not only pending ones.
     */
    private final CompositeDisposable mMessageCompositeDisposable = new CompositeDisposable();
    //连续重连的次数
    private int mConnectionTimes = 0;

    /**
     * The listener is built once, and every connect attempt reuses it.
     */
    private void getWebSocketCallBack() {
        mWebSocketCallBack = new WebSocketCallBack() {
            @Override
            public void onClosedCallBack(WebSocket webSocket, int code, String reason) {
                // Code 1000 is the normal-closure status.
                webSocket.close(1000, null);
                cancelRxTime();
                webSocketCancel();
                //根据情况是否重新打开websocket
                if (isReconnect) {
                    // The counter is checked before it grows, so from 0 the first 21 consecutive
                    // reconnects use 2 seconds, and the 22nd (counter 21) switches to 15 seconds;
                    // only a received message resets both.
                    if (mConnectionTimes > 20) {
                        mReconnectionTime = 15 * 1000;
                    }
                    mConnectionTimes += 1;
                    reconnectWebSocket();
                }
            }

            @Override
            public void onFailureCallBack(WebSocket webSocket, Throwable t, Response response) {
                Log.e("webSocket", "连接出现了异常...");
                Logs.e(t.getLocalizedMessage());
                Logs.e(t.toString());
                cancelRxTime();
                webSocketCancel();
                //根据情况是否重新打开websocket
                if (isReconnect) {
                    // Same backoff as the close path; both paths share the counter.
                    if (mConnectionTimes > 20) {
                        mReconnectionTime = 15 * 1000;
                    }
                    mConnectionTimes += 1;
                    reconnectWebSocket();
                }
            }

            @Override
            public void onMessageCallBack(WebSocket webSocket, String text) {
                //收到消息之后重新开始心跳计时
                heartBeatSend();
                //收到消息后重置重连次数和间隔
                mConnectionTimes = 0;
                mReconnectionTime = 2 * 1000;
                //防止多次订阅内存泄露
                if (mMessageCompositeDisposable.size() > 3) {
                    // Trace: messages 1 to 4 raise the size to 4; on message 5 the size 4 exceeds
                    // 3, everything is disposed, and the new observer makes it 1. A disposed
                    // observer whose delivery had not yet run drops that text.
                    mMessageCompositeDisposable.clear();
                }
                // This observer is created after heartBeatSend. heartBeatSend cancels only the
                // heartbeat and reconnect timers, so pending message observers are kept.
                DisposableObserver<String> disposableObserver = new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        mConnectCallBack.onMessageCallBack(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mConnectCallBack.onFailureCallBack(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                };
                mMessageCompositeDisposable.add(disposableObserver);
                // The text is emitted on an io thread and observed on the main thread, so the
                // caller's callback runs on the main thread.
                Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    //将返回结果转换字符串通知观察者，返回主线程
                    emitter.onNext(text);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(disposableObserver);
            }

            @Override
            public void onOpenCallBack(WebSocket webSocket, Response response) {
                //连接成功后，预定时发送心跳
                mWebSocket = webSocket;
                // mWebSocket is stored before the heartbeat starts, because the ping is sent
                // through it. heartBeatSend also drops any pending reconnect timer.
                heartBeatSend();
                //连接成功的回调
                mConnectCallBack.onConnected();
            }
        };
    }

    /**
     * 发送websocket心跳ping消息
     */
    private void heartBeatSend() {
        //取消其他心跳
        if (mHeartBeatDisposable != null && !mHeartBeatDisposable.isDisposed()) {
            mHeartBeatDisposable.dispose();
        }
        if (mReconnectDisposable != null && !mReconnectDisposable.isDisposed()) {
            mReconnectDisposable.dispose();
        }
        // A one-shot timer: one ping goes out 20 seconds after the last open or message, and no
        // further ping is scheduled until another message arrives.
        Observable.timer(20000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mHeartBeatDisposable = disposable;
            }

            @Override
            public void onNext(Long aLong) {
                // The ping is a JSON object with type "ping" and the current time in milliseconds
                // as a string.
                Map<String, String> map = new HashMap<>();
                map.put("type", "ping");
                map.put("timestamp", System.currentTimeMillis() + "");
                String jsonString = JSON.toJSONString(map);
                mWebSocket.send(jsonString);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 重新打开websocket
     */
    private void reconnectWebSocket() {
        //强制取消上次的
        cancelRxTime();
        // The delay is read when the timer is scheduled, so a backoff change applies only to the
        // next attempt.
        Observable.timer(mReconnectionTime, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mReconnectDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                Log.e("webSocket", "启动重新连接");
                // Rechecked when the timer fires, so a disabled loop opens nothing.
                if (isReconnect) {
                    // Cancels any running tagged call before opening a new one through the same
                    // client.
                    webSocketCancel();
                    connectWebSocket();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 取消心跳、重连的定时订阅以及消息订阅
     */
    public void cancelRxTime() {
        // Besides both timers, this also clears message observers, dropping deliveries not yet
        // run on the main thread.
        if (mHeartBeatDisposable != null && !mHeartBeatDisposable.isDisposed()) {
            mHeartBeatDisposable.dispose();
        }
        if (mReconnectDisposable != null && !mReconnectDisposable.isDisposed()) {
            mReconnectDisposable.dispose();
        }
        if (mMessageCompositeDisposable.size() > 0) {
            mMessageCompositeDisposable.clear();
        }
    }

    public void closedWebSocket() {
        // mWebSocket is read once, so the null check and the close act on the same reference.
        WebSocket webSocket = mWebSocket;
        // This is set before closing, so the onClosed callback that follows does not schedule a
        // reconnect. connectWebSocket sets it back to true.
        isReconnect = false;
        cancelRxTime();
        if (null != webSocket) {
            webSocket.close(1000, null);
        }
    }

    /**
     * 连接Socket
     */
    public void connectWebSocket() {
        // Re-enables automatic reconnection, so calling this after closedWebSocket restarts the
        // loop.
        isReconnect = true;
        mRequest.newWebSocket(mWebSocketCallBack);
    }

    /**
     * 初始化WebSocket
     *
     * @param webSocketSetting
     * @param iConnectCallBack
     */
    public void initWebSocket(WebSocketSetting webSocketSetting, IConnectCallBack iConnectCallBack) {
        Log.e("webSocket", "初始化连接信息,等待连接....");
        // Each initialization makes a new builder, and with it a new client.
        WebSocketBuilder webSocketBuilder = new WebSocketBuilder();
        mConnectCallBack = iConnectCallBack;
        //获得request
        mRequest = webSocketBuilder.getRequest(webSocketSetting.getConnectUrl());
        //初始化消息的监听回调
        getWebSocketCallBack();
    }

    /**
     * 发送消息
     *
     * @param text
     */
    public void sendText(String text) {
        // Before the first open the text is dropped. mWebSocket is never cleared, so after a close
        // it still holds the old socket until the next open. The boolean that send returns is
        // ignored.
        if (mWebSocket != null) {
            mWebSocket.send(text);
        }
    }

    /**
     * 关闭websocket
     */
    public void webSocketCancel() {
        // Cancels the first running call tagged "socket" on this manager's client.
        mRequest.webSocketCancel();
    }
}
