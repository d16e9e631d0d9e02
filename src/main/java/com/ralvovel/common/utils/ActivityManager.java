package com.ralvovel.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own stack of open activities. BaseActivity pushes each screen at the end of onCreate
 * and pops it in onDestroy; the pop methods also finish what they remove.
 */
public class ActivityManager {

    private static volatile ActivityManager instance;

    private final List<Activity> activityStack = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it, unless it is already finishing or being
     * destroyed (as in onDestroy, also when it is only recreated).
     */
    public void popActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * Finishes and removes every activity of the given class.
     */
    public void popActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                popActivity(activity);
            }
        }
    }

    /**
     * Finishes every activity on the stack and empties it. An activity started just before this
     * call is not on the stack yet, so it survives.
     */
    public void popAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            popActivity(activity);
        }
        activityStack.clear();
    }

    /**
     * The activity pushed last, or null when the stack is empty.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * Whether an activity of the given class is on the stack.
     */
    public boolean getStackActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every activity that is not of the home class, leaving the home screen on top.
     */
    public void goHomeActivity(Class<?> homeClass) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(homeClass)) {
                popActivity(activity);
            }
        }
    }
}
