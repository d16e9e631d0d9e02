/*
 * Stand-in for the CoolIndicator library (com.coolindicator.sdk, a thin page-load progress line;
 * not served): a horizontal ProgressBar that start() shows and complete() fills and hides.
 */
package com.coolindicator.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CoolIndicator extends ProgressBar {

    public CoolIndicator(Context context) {
        this(context, null);
    }

    public CoolIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void start() {
        setProgress(0);
        setVisibility(VISIBLE);
    }

    public void complete() {
        setProgress(getMax());
        setVisibility(GONE);
    }
}
