package app.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay in milliseconds.
 */
public class DelayedExecutor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void runDelayed(long delayMillis, Runnable task) {
        handler.postDelayed(task, delayMillis);
    }
}
