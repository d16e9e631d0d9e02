package com.ralvovel.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field hold only digits with at most one point and POINTER_LENGTH decimals; an
 * edit that would break this is dropped.
 */
public class CashierInputFilterUtils implements InputFilter {

    public static int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        String pattern = POINTER_LENGTH > 0 ? "[0-9]*(\\.[0-9]{0," + POINTER_LENGTH + "})?" : "[0-9]*";
        if (result.matches(pattern)) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
