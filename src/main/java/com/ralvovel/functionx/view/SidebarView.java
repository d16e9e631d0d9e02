/*
 * A letter index drawn in equal rows down the view's height, with the letter under the finger
 * highlighted. Touch handling maps the finger's y position to a row and stores it in current. It
 * calls onLetterChanged only when the row changes, and calls onTouchReleased and clears the
 * highlight when the touch ends.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralvovel.functionx.R;

/**
 * Letter index A to Z beside a list: touching it reports the letter under the finger each time it
 * changes, and the end of the touch.
 */
public class SidebarView extends View {
    private static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    /**
     * -1 means no highlight; set only during a touch.
     */
    private int current = -1;
    private OnLetterTouchListener listener;

    public SidebarView(Context context) {
        this(context, null);
    }

    public SidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Cap of 11sp converted to pixels for this display, so the text never grows past it on
        // tall views.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
    }

    public void setOnTouchLetterChangeListener(OnLetterTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 520px view with 26 letters gives 20px rows, so the text size is min(16px,
        // cap).
        float itemHeight = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(itemHeight * 0.8f, maxTextSize));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.wave_sidebar_selected : R.color.wave_sidebar_text));
            // The baseline is the row centre plus a third of the text size, which puts the glyph
            // roughly in the middle of the row. For row 0 with 20px rows and 16px text, that is 10
            // + 5.33 ≈ 15.3px.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without this, the y / height division below would divide by zero before layout.
        if (getHeight() == 0) {
            return false;
        }
        // Clamped so a finger above or below the view maps to the first or last letter. Example: y
        // 130 in a 520px view gives 130 / 520 × 26 = 6.5, which truncates to 6, the letter G.
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / getHeight() * LETTERS.length)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Repeated move events within one row do not call the listener again.
                if (index != current) {
                    current = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release is always reported, even for a touch that ended outside the view.
                current = -1;
                invalidate();
                if (listener != null) {
                    listener.onTouchReleased();
                }
                return true;
            default:
                // Returning true for every action keeps this view receiving the rest of the
                // gesture.
                return true;
        }
    }

    public interface OnLetterTouchListener {
        void onTouchReleased();

        void onLetterChanged(String letter);
    }
}
