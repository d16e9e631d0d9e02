package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The dimmed layer that screens lay over their content while a sheet or a transaction step is
 * shown; the layout gives its colour.
 */
public class FxBlurLayout extends FrameLayout {

    public FxBlurLayout(Context context) {
        super(context);
    }

    public FxBlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
