package app.service;

import android.util.Log;

import app.util.Logger;

/**
 * The app's one Logger, writing each message to the Android log under its tag.
 */
public final class LoggerManager implements Logger {
    private static final LoggerManager INSTANCE = new LoggerManager();

    private LoggerManager() {
    }

    public static LoggerManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void logThrowable(String TAG, String errorDescription, Throwable throwable) {
        Log.e(TAG, errorDescription, throwable);
    }

    @Override
    public void logError(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
