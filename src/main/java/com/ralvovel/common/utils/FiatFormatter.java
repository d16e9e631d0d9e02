package com.ralvovel.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money values for display: two decimals, rounded half up, with thousands grouping.
 */
public class FiatFormatter {

    /**
     * "1234.567" gives "1,234.57". Empty or unreadable input gives "0.00".
     */
    public static String format(String value) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        if (TextUtils.isEmpty(value)) {
            return format.format(BigDecimal.ZERO);
        }
        try {
            return format.format(new BigDecimal(value));
        } catch (NumberFormatException e) {
            return format.format(BigDecimal.ZERO);
        }
    }
}
