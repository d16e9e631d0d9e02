/*
 * Caps a RecyclerView's height at android:maxHeight by rewriting the height measure spec before
 * RecyclerView measures itself. Without the attribute, or with a value of 0, measuring is
 * unchanged.
 */
package com.ralvovel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.opensource.R;

/**
 * A RecyclerView that grows with its items up to android:maxHeight and scrolls beyond it.
 */
public class MaxRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxRecyclerView(Context context) {
        this(context, null);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A view built in code has null attrs, so maxHeight stays 0 and no cap applies.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxRecyclerView);
            maxHeight = a.getDimensionPixelSize(R.styleable.MaxRecyclerView_android_maxHeight, 0);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int mode = View.MeasureSpec.getMode(heightSpec);
            int size = View.MeasureSpec.getSize(heightSpec);
            if (mode == View.MeasureSpec.UNSPECIFIED) {
                // An unbounded spec, as inside a scroll view, becomes AT_MOST maxHeight, so the
                // list wraps its items but stops at the cap.
                heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
            } else {
                // Other modes keep their mode with the smaller size: EXACTLY 800 with a 500 cap
                // measures at 500, and AT_MOST 300 stays 300.
                heightSpec = View.MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), mode);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
