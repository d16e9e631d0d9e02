/*
 * Routes all JSON reads and writes through one shared Gson instance, which the GsonHolder class
 * creates lazily on first use.
 */
package com.ralvovel.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class GsonUtils {

    private static class GsonHolder {
        /**
         * HTML characters such as < and = are written literally, and fields holding null are
         * written as null instead of being left out. Gson instances can be shared across threads.
         */
        private static Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    }

    private static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(Reader r, Class<T> c) {
        return create().fromJson(r, c);
    }

    public static <T> T fromJson(Reader r, Type type) {
        return create().fromJson(r, type);
    }

    public static <T> T fromJson(String s, Class<T> c) {
        return create().fromJson(s, c);
    }

    public static <T> T fromJson(String s, Type type) {
        return create().fromJson(s, type);
    }

    public static <T> T fromJson(JsonReader r, Type type) {
        return create().fromJson(r, type);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type type) {
        return create().toJson(src, type);
    }

}
