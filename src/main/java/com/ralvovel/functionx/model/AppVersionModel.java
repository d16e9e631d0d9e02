/*
 * Has getters only, so its fields keep their defaults, null and false, unless something outside
 * these accessors fills them.
 */
package com.ralvovel.functionx.model;

/**
 * Reply of the app version check.
 */
public class AppVersionModel {
    private String version;
    private String content;
    private boolean needUpgrade;
    private boolean forcedUpgrade;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }
}
