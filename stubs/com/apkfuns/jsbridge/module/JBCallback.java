package com.apkfuns.jsbridge.module;

/**
 * Stand-in for the jsbridge library (com.apkfuns.jsbridge, not served; see JsBridge): the page's
 * callback function, called with the given values.
 */
public interface JBCallback {

    void apply(Object... args);
}
