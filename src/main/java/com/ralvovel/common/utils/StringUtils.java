package com.ralvovel.common.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class StringUtils {

    /**
     * True when the text is one or more digits (e.g. a TRC10 token id).
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /**
     * An APY text such as "12.34%": the "%" and anything after it is drawn smaller than the number.
     */
    public static SpannableString creatSpannable(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int index = spannable.toString().indexOf('%');
        if (index >= 0) {
            spannable.setSpan(new RelativeSizeSpan(0.6f), index, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * As creatSpannable, all in white.
     */
    public static SpannableString creatSpannableForWhite(String text) {
        SpannableString spannable = creatSpannable(text);
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
