/*
 * Static shortcuts that pass error, throwable and info messages unchanged to the LoggerManager
 * singleton, so callers need no logger instance.
 */
package app.util;

import app.service.LoggerManager;

public class LogUtils {
    public static void logError(String tag, String message) {
        LoggerManager.getInstance().logError(tag, message);
    }

    public static void logThrowable(String TAG, String errorDescription, Throwable throwable) {
        LoggerManager.getInstance().logThrowable(TAG, errorDescription, throwable);
    }

    public static void logInfo(String tag, String message) {
        LoggerManager.getInstance().logInfo(tag, message);
    }
}
