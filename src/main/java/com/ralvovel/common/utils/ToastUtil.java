package com.ralvovel.common.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.ralvovel.common.base.BaseApplication;

/**
 * Toasts on the application context. A new toast replaces the one still showing.
 */
public class ToastUtil {

    private static Toast toast;

    public static void toastMessage(String message) {
        show(message, Toast.LENGTH_SHORT, false);
    }

    /**
     * A notice (e.g. a push message): shown longer, at the top of the screen.
     */
    public static void toastNotifyMessage(String message) {
        show(message, Toast.LENGTH_LONG, true);
    }

    private static void show(String message, int duration, boolean top) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getContext(), message, duration);
        if (top) {
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        toast.show();
    }
}
