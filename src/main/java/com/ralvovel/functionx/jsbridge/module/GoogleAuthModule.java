/*
 * Gives page script an "auth" module. Its recaptcha call hands the token back to native code by
 * posting it on the default EventBus, closes the auth web page and reports success with an empty
 * map.
 */
package com.ralvovel.functionx.jsbridge.module;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.ralvovel.common.model.GoogleRecaptchaModel;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.GoogleAuthWebViewActivity;
import com.ralvovel.functionx.jsbridge.CallBackUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class GoogleAuthModule extends JsModule {

    @Override
    public String getModuleName() {
        return "auth";
    }

    @JSBridgeMethod
    public void recaptcha(String recaptcha, JBCallback callback) {
        // The request code is read from the WebView tag stored under R.id.GoogleAuth, and it is
        // posted together with the token. Unboxing throws NullPointerException if no tag was set.
        int requestCode = (int) getWebView().getTag(R.id.GoogleAuth);
        EventBus.getDefault().post(new GoogleRecaptchaModel(recaptcha, requestCode));
        ActivityManager.getInstance().popActivity(GoogleAuthWebViewActivity.class);
        CallBackUtils.successCallback(callback, 200, new HashMap<>());
    }
}
