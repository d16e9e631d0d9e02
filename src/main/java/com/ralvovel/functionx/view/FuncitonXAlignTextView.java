package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class FuncitonXAlignTextView extends CBAlignTextView {
    public FuncitonXAlignTextView(Context context) {
        super(context);
    }

    public FuncitonXAlignTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The inherited reset() runs before the text is replaced on every call. Keep that order.
     */
    public void setAutoSplitText(String s) {
        this.reset();
        this.setText(s);
    }
}
