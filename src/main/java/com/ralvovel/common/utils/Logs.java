/*
 * Writes error, warning and debug lines to Logcat, all under the fixed tag below.
 */
package com.ralvovel.common.utils;

import android.util.Log;

/**
 * Logcat under one tag.
 */
public class Logs {

    private static final String TAG = "functionx";

    public static void e(String msg) {
        // A null message is logged as the text "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
