/*
 * Sets both text and colour on each setState call, so a reused label never keeps the previous
 * state.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralvovel.functionx.R;

/**
 * Status label of a validator. Status 1 is active (as ValidatorsActivity counts it); any other
 * status shows as inactive.
 */
public class ValidatorTextView extends AppCompatTextView {
    /**
     * Only this exact value is active; 0, negatives and any other code show as inactive.
     */
    private static final int STATUS_ACTIVE = 1;

    public ValidatorTextView(Context context) {
        // Until setState is called, the label shows whatever text it was given, not a state.
        super(context);
    }

    public ValidatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        if (state == STATUS_ACTIVE) {
            setText(R.string.validator_state_active);
            setTextColor(ContextCompat.getColor(getContext(), R.color.color_2D90FF));
        } else {
            setText(R.string.validator_state_inactive);
            setTextColor(ContextCompat.getColor(getContext(), R.color.color_8D8E9E));
        }
    }
}
