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
 * Number index beside the wallet's coin list: one entry per row, labelled "1" to "n" like the
 * rows' "#n", with the entry of the first visible row highlighted. Touching it reports the entry
 * under the finger to the listener.
 */
public class WaveSideBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private String[] items = new String[0];
    private int current = -1;
    private SideBarListener listener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics());
    }

    /**
     * Shows count entries; 0 empties the bar. A highlight past the new end is dropped.
     */
    public void setIndexItems(int count) {
        items = new String[Math.max(count, 0)];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(i + 1);
        }
        if (current >= items.length) {
            current = -1;
        }
        invalidate();
    }

    /**
     * Highlights the entry of a list position, as the list scrolls.
     */
    public void setReverseIndex(int index) {
        if (index != current) {
            current = index;
            invalidate();
        }
    }

    public void setOnSelectIndexItemListener(SideBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.length == 0) {
            return;
        }
        float itemHeight = getHeight() / (float) items.length;
        paint.setTextSize(Math.min(itemHeight * 0.8f, maxTextSize));
        for (int i = 0; i < items.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(),
                    i == current ? R.color.wave_sidebar_selected : R.color.wave_sidebar_text));
            canvas.drawText(items[i], getWidth() / 2f,
                    itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.length == 0 || getHeight() == 0) {
            return false;
        }
        int index = (int) (event.getY() / getHeight() * items.length);
        index = Math.max(0, Math.min(items.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onSelectStart();
                }
                // fall through: the first touch selects too
            case MotionEvent.ACTION_MOVE:
                if (index != current) {
                    current = index;
                    invalidate();
                    if (listener != null) {
                        listener.onIndexChanged(items[index]);
                    }
                }
                if (listener != null) {
                    listener.onTabChanged(event.getY(), items[index]);
                }
                return true;
            default:
                return true;
        }
    }

    public interface SideBarListener {
        void onSelectStart();

        void onIndexChanged(String index);

        void onTabChanged(float actionY, String selectTab);
    }
}
