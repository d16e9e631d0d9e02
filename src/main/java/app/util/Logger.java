/*
 * Logging contract with throwable, error and info methods, each taking a tag.
 */
package app.util;

public interface Logger {
    void logThrowable(String TAG, String errorDescription, Throwable throwable);

    void logError(String tag, String message);

    void logInfo(String tag, String message);
}
