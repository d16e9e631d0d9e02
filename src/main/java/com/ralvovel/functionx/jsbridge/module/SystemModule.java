/*
 * Gives page script a "system" module: camera starts QR scanning, copy puts text on the clipboard,
 * and showLoading and dismissLoading drive the host activity's loading dialog. Except camera, each
 * method answers at once with code 200 or an error. camera, showLoading and dismissLoading cast
 * the context to WebViewActivity, so they throw ClassCastException under any other host.
 */
package com.ralvovel.functionx.jsbridge.module;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.acitivity.QrScanActivity;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.enums.DappErrorCode;
import com.ralvovel.functionx.jsbridge.CallBackUtils;

import java.util.HashMap;

public class SystemModule extends JsModule {
    @Override
    public String getModuleName() {
        return "system";
    }

    @JSBridgeMethod
    public void camera(JBCallback callback) {
        WebViewActivity activity = (WebViewActivity)getContext();
        Intent intent = new Intent(getContext(), QrScanActivity.class);
        // No reply is sent here. The script's callback is handed to the activity as its result
        // listener before QrScanActivity is started with request code 1001.
        activity.setResultListener(callback::apply);
        activity.startActivityForResult(intent, 1001);
    }

    @JSBridgeMethod
    public void copy(JBMap map, JBCallback callback) {
        String copyText = map.getString("content");
        // Missing or empty content is answered with error 300000 and its message, and the
        // clipboard is left unchanged.
        if (!TextUtils.isEmpty(copyText)) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", copyText);
            clipboard.setPrimaryClip(clip);
            // The clip is read back only to log its text.
            if (clipboard.hasPrimaryClip()) {
                ClipData clipData = clipboard.getPrimaryClip();
                Logs.d("copyText:" + clipData.getItemAt(0).getText());
            }
            CallBackUtils.successCallback(callback, 200, new HashMap<>());
        } else {
            DappErrorCode dappErrorCode = DappErrorCode.ERROR_CODE_300000;
            CallBackUtils.errorCallback(callback, dappErrorCode.getCode(), dappErrorCode.getCodeMsg());
        }
    }

    @JSBridgeMethod
    public void showLoading(JBCallback callback) {
        WebViewActivity activity = (WebViewActivity)getContext();
        activity.showDialog();
        CallBackUtils.successCallback(callback, 200, new HashMap<>());
    }

    @JSBridgeMethod
    public void dismissLoading(JBCallback callback) {
        WebViewActivity activity = (WebViewActivity)getContext();
        activity.cancelDialog();
        CallBackUtils.successCallback(callback, 200, new HashMap<>());
    }
}
