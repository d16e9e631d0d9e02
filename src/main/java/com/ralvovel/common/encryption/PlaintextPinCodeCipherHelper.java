package com.ralvovel.common.encryption;

import android.content.SharedPreferences;
import android.util.Base64;

import com.ralvovel.common.base.BaseApplication;

import java.security.SecureRandom;

/**
 * Random keys: one-off ones, and device keys made once per alias and kept in the app's private
 * preferences, for the pin, password and storage ciphers.
 */
public class PlaintextPinCodeCipherHelper {

    public static String randomKey() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    public static synchronized String deviceKey(String alias) {
        SharedPreferences prefs = BaseApplication.getContext().getSharedPreferences("device_keys", 0);
        String key = prefs.getString(alias, null);
        if (key == null) {
            key = randomKey();
            prefs.edit().putString(alias, key).commit();
        }
        return key;
    }
}
