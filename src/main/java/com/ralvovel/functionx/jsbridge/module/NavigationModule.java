/*
 * Gives page script a "navigation" module. Its close call destroys the calling WebView, pops
 * WebViewActivity through ActivityManager and then reports success with an empty map.
 */
package com.ralvovel.functionx.jsbridge.module;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.jsbridge.CallBackUtils;

import java.util.HashMap;

@Deprecated
public class NavigationModule extends JsModule {
    public static final String TAG = "NavigationModule";

    @Override
    public String getModuleName() {
        return "navigation";
    }

    @JSBridgeMethod
    public void close(JBCallback callback) {
        getWebView().destroy();
        ActivityManager.getInstance().popActivity(WebViewActivity.class);
        // Success is reported only after destroy and pop both return; an exception in either means
        // the script gets no reply.
        CallBackUtils.successCallback(callback, 200, new HashMap<>());
    }

    @JSBridgeMethod
    public void router(JBMap jsonObject, JBCallback callback){

    }
}
