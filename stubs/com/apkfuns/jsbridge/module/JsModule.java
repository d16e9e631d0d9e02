package com.apkfuns.jsbridge.module;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the jsbridge library (com.apkfuns.jsbridge, not served; see JsBridge): a group of
 * methods that the page calls as window.JsBridge.&lt;module name&gt;.&lt;method&gt;. The bridge
 * hands each module the screen and the WebView it serves.
 */
public abstract class JsModule {
    protected Context mContext;
    private WebView webView;

    public abstract String getModuleName();

    public Context getContext() {
        return mContext;
    }

    public WebView getWebView() {
        return webView;
    }

    public void attach(Context context, WebView webView) {
        this.mContext = context;
        this.webView = webView;
    }
}
