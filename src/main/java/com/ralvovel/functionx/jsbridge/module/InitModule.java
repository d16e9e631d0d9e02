package com.ralvovel.functionx.jsbridge.module;

/**
 * Bridge debugging switch: while true, each successful bridge answer is also shown as a toast.
 */
public class InitModule {
    public static boolean IS_DEDUG = false;
}
