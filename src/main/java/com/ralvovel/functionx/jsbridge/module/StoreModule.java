/*
 * Lets page script read and write string pairs in the app-wide AppConfig.cache through a "store"
 * module. getValues returns the cached value for each requested key, and setValues writes every
 * pair of the argument map. Both report any exception with error code 300000 and the exception
 * message.
 */
package com.ralvovel.functionx.jsbridge.module;

import android.text.TextUtils;
import android.util.Log;

import app.wallet.core.AppConfig;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.google.common.reflect.TypeToken;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.functionx.enums.DappErrorCode;
import com.ralvovel.functionx.jsbridge.CallBackUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class StoreModule extends JsModule {
    public static final String TAG = "StoreModule";

    @Override
    public String getModuleName() {
        return "store";
    }

    @JSBridgeMethod
    public void getValues(JBMap jsonObject, JBCallback callback) {
        Log.e(TAG, "getValues: ");
        // keys arrives as JSON text of a string array, which Gson parses below.
        String keyRaw = jsonObject.getString("keys");
        try {
            List<String> keys = GsonUtils.fromJson(keyRaw, new TypeToken<List<String>>() {
            }.getType());
            Map<String, String> resObj = new HashMap<>();
            // Keys absent from the cache or cached as empty come back as "", so the reply has one
            // entry per distinct key; for example, keys ["a","b"] with only "a" cached as "1"
            // gives {"a":"1","b":""}.
            for (String arraykey : keys) {
                String value = AppConfig.cache.get(arraykey);
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                resObj.put(arraykey, value);
            }
            CallBackUtils.successCallback(callback, 200, resObj);
        } catch (Exception e) {
            e.printStackTrace();
            CallBackUtils.errorCallback(callback, DappErrorCode.ERROR_CODE_300000.getCode(), e.getMessage());
        }
    }

    @JSBridgeMethod
    public void setValues(JBMap jsonObject, JBCallback callback) {
        try {
            // The whole argument map, taken as text through toString, is read as string pairs, so
            // every top-level entry is stored rather than one named field.
            Map<String, String> jsonMap = GsonUtils.fromJson(jsonObject.toString(), new TypeToken<Map<String, String>>() {
            }.getType());
            for (Map.Entry<String, String> entry : jsonMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                AppConfig.cache.put(key, value);
            }
            CallBackUtils.successCallback(callback, 200, new HashMap<>());
        } catch (Exception e) {
            e.printStackTrace();
            CallBackUtils.errorCallback(callback, DappErrorCode.ERROR_CODE_300000.getCode(), e.getMessage());
        }
    }
}
