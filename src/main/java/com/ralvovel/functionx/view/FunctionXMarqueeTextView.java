/*
 * Text view that always reports itself focused, since TextView runs a marquee ellipsis only for a
 * focused or selected view, so it scrolls without real focus.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;

public class FunctionXMarqueeTextView extends AppCompatChangeTextView {
    public FunctionXMarqueeTextView(Context context) {
        super(context);
    }

    public FunctionXMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FunctionXMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
