/*
 * Helpers for nonces, a per-install id, clipboard copy, asset text, the version name and the store
 * page. The install id is kept through PreferencesUtil under one key. The first call stores a new
 * value, and later calls read that stored value back.
 */
package com.ralvovel.common.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SystemUtils {

    private static final String KEY_DEVICE_IDENTIFIER = "device_identifier";

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }

    /**
     * A fresh random value for one signed request.
     */
    public static String getNonce() {
        // Removing the dashes leaves the 32 hex digits of a random UUID.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * A random id made on first use and kept in preferences, so it stays the same for this
     * install.
     */
    public static String generateDeviceIdentifier(Context context) {
        String identifier = PreferencesUtil.getStringData(context, KEY_DEVICE_IDENTIFIER);
        // An empty stored value counts as missing, so a new UUID is made and saved before it is
        // returned.
        if (TextUtils.isEmpty(identifier)) {
            identifier = UUID.randomUUID().toString();
            PreferencesUtil.saveStringData(context, KEY_DEVICE_IDENTIFIER, identifier);
        }
        return identifier;
    }

    /**
     * The asset file's text as UTF-8; "" when it cannot be read.
     */
    public static String getAssetsString(String fileName, Context context) {
        // try-with-resources closes the asset stream both after a full read and when reading
        // fails.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The whole file is collected before decoding, so a multi-byte UTF-8 character split
            // across two 4 KB reads still decodes correctly.
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logs.e("getAssetsString " + fileName + ": " + e);
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens this app's page in the Play Store app, or in the browser when the store is missing.
     */
    public static void openGooglePay(Context context) {
        String packageName = context.getPackageName();
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
            // application.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // When no app handles market: links, the same page is opened over https; an
            // ActivityNotFoundException from this call is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
