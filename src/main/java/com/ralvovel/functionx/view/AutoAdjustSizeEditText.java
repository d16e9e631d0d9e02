/*
 * Keeps an editable text field's font size between 8sp and 16sp by shrinking it one pixel at a
 * time until the current text fits the view's width minus its padding. initTextSizes converts both
 * limits from sp to pixels once and creates a separate Paint used only for measuring. Width
 * changes, text edits and setText calls all lead to adjustTextSize, which applies the chosen size
 * in pixels.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

public class AutoAdjustSizeEditText extends AppCompatEditText {
    private float minTextSize;
    private float maxTextSize;
    private Paint measurePaint;
    /**
     * Guards the sp-to-pixel conversion so the limits are not multiplied by the density again when
     * setText calls initTextSizes.
     */
    private boolean textSizesScaled;


    public AutoAdjustSizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        minTextSize = 8;
        maxTextSize = 16;
        textSizesScaled = false;
        initTextSizes();
    }


    // Shrinks the text size step by step until the text fits the available width.
    private void adjustTextSize(String string, int width) {
        // A width of zero or less, as getWidth returns before the first layout, leaves the size
        // unchanged.
        if (width > 0) {
            int availableWidth = width - getPaddingLeft() - getPaddingRight();
            float trySize = maxTextSize;

            measurePaint.setTextSize(trySize);

            // Example at density 2: the limits are 16px and 32px, so 32, 31, 30 and so on are
            // tried until the text fits; text still too wide at 17px ends at 16px without being
            // measured again.
            while ((trySize > minTextSize) && (measurePaint.measureText(string) > availableWidth)) {
                trySize -= 1;
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                    break;
                }
                measurePaint.setTextSize(trySize);
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    private void initTextSizes() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (null == measurePaint) {
            measurePaint = new Paint();
            measurePaint.set(getPaint());
        }
        if (!textSizesScaled) {
            maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxTextSize, metrics);
            minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, metrics);
            textSizesScaled = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            adjustTextSize(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(@NonNull CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize(text.toString(), getWidth());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        initTextSizes();
        // A null text is measured as an empty string; the paint null check lets this method work
        // even if it runs before the paint exists.
        String string = text == null ? "" : text.toString();
        float trySize = maxTextSize;
        if (null == measurePaint) {
            measurePaint = new Paint();
            measurePaint.set(getPaint());
        }
        measurePaint.setTextSize(trySize);
        // The text's own width at the maximum size is passed as the width, so adjustTextSize
        // compares the text against that width minus the padding.
        int width = (int) measurePaint.measureText(string);
        adjustTextSize(string, width);
        super.setText(text, type);
    }


}
