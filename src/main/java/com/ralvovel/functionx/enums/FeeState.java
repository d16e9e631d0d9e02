package com.ralvovel.functionx.enums;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.functionx.R;

/**
 * The enum Fee state.
 */
public enum FeeState {

    /**
     * Slow fee state.
     */
    SLOW(BaseApplication.getContext().getString(R.string.send_token_fee_slow), 1.0),
    /**
     * Normal fee state.
     */
    NORMAL(BaseApplication.getContext().getString(R.string.send_token_fee_normal), 1.5),
    /**
     * Fast fee state.
     */
    FAST(BaseApplication.getContext().getString(R.string.send_token_fee_fast), 2);

    /**
     * The Multiple.
     */
    double multiple;
    /**
     * The Title.
     */
    String title;

    /**
     * Titles are read once, when the enum class first loads, so the application context must exist
     * by then. Later resource changes do not update them.
     */
    FeeState(String title, double multiple) {
        this.title = title;
        this.multiple = multiple;
    }

    /**
     * Get multiple.
     *
     * @return the double
     */
    public double getMultiple() {
        // FAST's int 2 is widened to 2.0. For example, 10 times NORMAL's 1.5 gives 15.
        return multiple;
    }

    /**
     * Get title.
     *
     * @return the string
     */
    public String getTitle() {
        return title;
    }
}
