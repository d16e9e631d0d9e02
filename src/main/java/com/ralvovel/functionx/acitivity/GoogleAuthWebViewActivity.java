package com.ralvovel.functionx.acitivity;

import app.wallet.core.AppConfig;

import com.apkfuns.jsbridge.JsBridge;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.jsbridge.module.GoogleAuthModule;

/**
 * The reCAPTCHA page. Its bridge holds only the "auth" module, which posts the page's token with
 * the "key_request_code" extra (kept as the WebView's GoogleAuth tag) and closes this screen.
 */
public class GoogleAuthWebViewActivity extends WebViewActivity {
    {
        jsBridge = new JsBridge(this, new GoogleAuthModule());
    }

    @Override
    public String getInitialUrl() {
        return AppConfig.recaptchaPageUrl;
    }

    @Override
    protected void initView() {
        super.initView();
        agentWeb.getWebCreator().getWebView().setTag(R.id.GoogleAuth, getIntent().getIntExtra("key_request_code", 0));
    }
}
