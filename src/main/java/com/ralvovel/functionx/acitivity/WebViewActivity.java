/*
 * Hosts a web page whose URL comes from the "key_url" extra and exposes native modules to its
 * JavaScript through JsBridge. Page JS calls arrive as prompt dialogs and are answered by the
 * bridge, and the bridge script is injected after each page load. A string result that comes back
 * under "key_data" is passed on to the registered ResultListener.
 */
package com.ralvovel.functionx.acitivity;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import callback.ResultListener;

import com.apkfuns.jsbridge.JsBridge;
import com.ralvovel.functionx.jsbridge.module.AccountModule;
import com.ralvovel.functionx.jsbridge.module.NavigationModule;
import com.ralvovel.functionx.jsbridge.module.StoreModule;
import com.ralvovel.functionx.jsbridge.module.SystemModule;

import com.ralvovel.functionx.base.BaseWebViewActivity;

public class WebViewActivity extends BaseWebViewActivity {
    private ResultListener resultListener;
    /**
     * Built at field initialisation with all four modules, so each page in this activity gets the
     * same module set.
     */
    JsBridge jsBridge = new JsBridge(this, new AccountModule(), new NavigationModule(), new StoreModule(), new SystemModule());

    public void setResultListener(final ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public String getInitialUrl() {
        return getIntent().getStringExtra("key_url");
    }

    @Override
    public boolean onJsPromptIntercept(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The bridge decides whether the prompt was one of its calls; its return tells the WebView
        // whether the prompt was handled.
        return jsBridge.callJsPrompt(view, message, result);
    }

    @Override
    public void onPageLoaded(WebView view, String url) {
        // Runs on every page load, so navigating to a new page re-injects the bridge script.
        jsBridge.injectJs(view);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK is handled; "key_data" is the extra QrScanActivity
        // puts scanned text under.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String resultData = data.getStringExtra("key_data");

            // With no listener registered, the result is dropped.
            if (resultListener != null) {
                resultListener.onResult(resultData);
            }
        }
    }
}
