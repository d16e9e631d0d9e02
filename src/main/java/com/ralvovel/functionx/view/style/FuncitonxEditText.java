/*
 * An edit text whose rounded background follows a colour scheme chosen by setType and switches
 * between focused, unfocused and error drawables. Every constructor installs a focus listener.
 * That listener first forwards the focus state to an optional OnFocusStateListener, then redraws
 * the background through updateBackground. setError shows an error drawable, or on false restores
 * the drawable for the current focus state.
 */
package com.ralvovel.functionx.view.style;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvovel.functionx.R;

public class FuncitonxEditText extends AppCompatEditText {
    /**
     * Stays null until setType is called. A null type falls into the same dark branches as BLUE.
     */
    private EDITTYPE editType;
    private OnFocusStateListener focusListener;

    public FuncitonxEditText(Context context) {
        super(context);
        initFocusListener(context);
    }

    public FuncitonxEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusListener(context);
    }

    public FuncitonxEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusListener(context);
    }

    public interface OnFocusStateListener {
        void onFocusStateChanged(boolean hasFocus);
    }

    public enum EDITTYPE {
        BLUE, WHITE, WHITE2
    }

    private void updateBackground(Boolean isFocus) {
        int backgroundResource;

        // Any type other than WHITE or WHITE2, including BLUE and null, gets the dark drawables.
        if (isFocus) {
            // When focused
            if (editType == EDITTYPE.WHITE) {
                backgroundResource = R.drawable.shape_rectangle_radius28_0552dc;
            } else if (editType == EDITTYPE.WHITE2) {
                backgroundResource = R.drawable.shape_rectangle_radius28_0552dc_2;
            } else {
                backgroundResource = R.drawable.shape_rectangle_radius28_1b1d41_board1;
            }
        } else {
            // When not focused
            if (editType == EDITTYPE.WHITE) {
                backgroundResource = R.drawable.shape_rectangle_radius28_f7f7fa;
            } else if (editType == EDITTYPE.WHITE2) {
                backgroundResource = R.drawable.shape_rectangle_radius28_ffffff;
            } else {
                backgroundResource = R.drawable.shape_rectangle_radius28_1b1d41;
            }
        }

        // Set the updated background
        this.setBackgroundResource(backgroundResource);
    }

    private void initFocusListener(Context context) {
        // setOnFocusChangeListener keeps a single listener. Setting another one on this view later
        // replaces this one and stops the background from following focus.
        this.setOnFocusChangeListener((v, hasFocus) -> handleFocusChange(v, hasFocus));
    }

    /**
     * The callback runs before the background is redrawn, so a listener still sees the previous
     * drawable.
     */
    private void handleFocusChange(View v, boolean hasFocus) {
        if (focusListener != null) {
            focusListener.onFocusStateChanged(hasFocus);
        }
        updateBackground(hasFocus);
    }

    /**
     * Only one listener is held, and passing null removes it.
     */
    public void setFocusStateListener(OnFocusStateListener listener) {
        this.focusListener = listener;
    }

    /**
     * The error drawable stays until setError(false) or the next focus change, because
     * handleFocusChange redraws the background unconditionally.
     */
    public void setError(boolean isError) {
        if (isError) {
            if (editType == EDITTYPE.WHITE || editType == EDITTYPE.WHITE2) {
                this.setBackgroundResource(R.drawable.shape_rectangle_radius28_white_board1);
            } else {
                this.setBackgroundResource(R.drawable.shape_rectangle_radius28_1b1d41_board2);
            }
        } else {
            updateBackground(this.hasFocus());
        }
    }

    /**
     * Applies the unfocused drawable even if the view currently has focus. The focused look
     * returns on the next focus change.
     */
    public void setType(EDITTYPE editType) {
        this.editType = editType;
        int backgroundResource = (editType == EDITTYPE.WHITE)
                ? R.drawable.shape_rectangle_radius28_f7f7fa
                : (editType == EDITTYPE.WHITE2)
                ? R.drawable.shape_rectangle_radius28_ffffff
                : R.drawable.shape_rectangle_radius28_1b1d41;

        this.setBackgroundResource(backgroundResource);
    }
}
