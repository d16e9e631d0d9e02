/*
 * Reads and writes single values in SharedPreferences, mostly in the private file named by OTHER,
 * with overloads that take a file name instead. Objects are stored as JSON strings through
 * GsonUtils. Each getter supplies its own default when a key is missing. AppLanguageUtils reads
 * its language choice from here through getStringData.
 */
package com.ralvovel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;

/**
 * SharedPreferences
 */
public class PreferencesUtil {
    public final static String OTHER = "data_other";


    public static void clear(Context ctx, String key) {
        // The key argument is the preferences file name. Every entry in that file is removed, not
        // one key.
        SharedPreferences preferences = ctx.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }


    public static void saveStringData(Context ctx, String key, String data) {
        // Written with apply, which returns at once and saves in the background. Most other
        // setters use commit, which writes before returning, and they ignore its boolean result.
        ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).edit().putString(key, data).apply();
    }

    public static void saveLongData(Context ctx, String key, long data) {
        ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).edit().putLong(key, data).commit();
    }

    public static void saveIntegerData(Context ctx, String key, int data) {
        ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).edit().putInt(key, data).commit();
    }

    public static void saveBooleanData(Context ctx, String key, Boolean data) {
        ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).edit().putBoolean(key, data).commit();
    }

    public static void saveObjectData(Context ctx, String key, Object data) {
        // Null fields stay as null in the stored JSON, because GsonUtils serializes nulls.
        ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).edit().putString(key, GsonUtils.toJson(data)).commit();
    }

    public static long getLongData(Context ctx, String key) {
        // A missing key reads as 0, so a stored 0 and no entry look the same.
        return ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static int getIntegerData(Context ctx, String key) {
        return ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static int getIntegerData(Context ctx, String key, int defaultValue) {
        return ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static int getIntegerDataDefault(Context ctx, String key) {
        // Same as getIntegerData, but a missing key reads as 1.
        return ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).getInt(key, 1);
    }

    public static Boolean getBooleanData(Context ctx, String key) {
        return ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static String getStringData(Context ctx, String key) {
        // A missing key reads as the empty string, which getLanguageHeader treats as no saved
        // choice.
        return ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).getString(key, "");
    }


    public static <T> T getObjectData(Context ctx, String key, Type type) {
        // A missing key gives the empty string, for which Gson returns null instead of throwing.
        String value = ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).getString(key, "");
        return GsonUtils.fromJson(value, type);
    }

    public static <T> T getObjectData(Context ctx, String key, Class<T> clzz) {
        String value = ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).getString(key, "");
        return GsonUtils.fromJson(value, clzz);
    }


    public static void removeKey(Context ctx, String key) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(OTHER, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }


    /**
     * The overloads below take an explicit file name. getStringData without a default returns ""
     * for missing keys.
     */
    public static void saveStringData(Context ctx, String sharedPreferencesName, String key, String data) {
        ctx.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE).edit().putString(key, data).apply();
    }

    public static String getStringData(Context ctx, String sharedPreferencesName, String key) {
        return ctx.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getStringData(Context ctx, String sharedPreferencesName, String key, String defaultValue) {
        return ctx.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }


    public static void removeKey(Context ctx, String sharedPreferencesName, String key) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }

}
