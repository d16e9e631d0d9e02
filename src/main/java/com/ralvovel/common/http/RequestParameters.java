/*
 * JSON body pre-filled at construction with device fields, a millisecond timestamp, a random nonce
 * and an app version.
 */
package com.ralvovel.common.http;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class RequestParameters extends JSONObject {
    public static String OS = "ANDROID";
    public static String VERSION_OS = Build.VERSION.SDK;
    public static String SYSTEM_OS = Build.VERSION.RELEASE;
    public static String MANUFACTURER = Build.MANUFACTURER;
    public static String MODEL = Build.MODEL;

    public RequestParameters() {
        put("deviceType", OS);
        put("timestamp", System.currentTimeMillis() + "");
        // Math.random() is in [0,1), so the nonce falls between 1 and 999998; e.g. 0.5 gives
        // 499999 + 1 = 500000.
        put("nonce", (int)((Math.random() * 999998.0D) + 1.0D));
        put("version_os", VERSION_OS);
        // Keeps only the first major.minor pair, so "10.0.1" becomes "10.0"; a release without a
        // dot, such as "11", stays as is.
        put("system", SYSTEM_OS.replaceAll("^(\\d+\\.\\d+).*", "$1"));
        put("model", !TextUtils.isEmpty(MODEL) ? MODEL.trim() : MODEL);
        put("version", "2.0.3");
    }
}
