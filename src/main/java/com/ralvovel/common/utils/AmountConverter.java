package com.ralvovel.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Converts between raw integer token amounts (base units, e.g. wei) and decimal amounts, and
 * formats decimal amounts for display and input fields (plain digits, no grouping).
 */
public class AmountConverter {
    /** Fraction digits kept by formatAmount. */
    private static final int DISPLAY_SCALE = 6;

    /**
     * Raw base units to a decimal amount: "1500000" with 6 decimals gives 1.5. Empty or
     * unreadable input gives zero.
     */
    public static BigDecimal toDecimal(String rawAmount, int decimals) {
        if (TextUtils.isEmpty(rawAmount)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(rawAmount).movePointLeft(decimals).stripTrailingZeros();
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * A decimal amount to base units: "1.5" with 6 decimals gives 1500000.
     */
    public static BigDecimal toBaseUnit(String amount, int decimals) {
        return formatDecimal(new BigDecimal(amount), decimals);
    }

    public static BigDecimal formatDecimal(BigDecimal amount, int decimals) {
        return amount.movePointRight(decimals);
    }

    /**
     * At most six fraction digits, cut rather than rounded, trailing zeros dropped: "1.23456789"
     * gives "1.234567". The result is plain digits, so it can be read back as a number. Empty or
     * unreadable input gives "0".
     */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        try {
            return trimZeros(new BigDecimal(amount).setScale(DISPLAY_SCALE, RoundingMode.DOWN).toPlainString());
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * Drops trailing fraction zeros: "1.500" gives "1.5" and "2.000" gives "2".
     */
    public static String trimZeros(String amount) {
        if (TextUtils.isEmpty(amount) || !amount.contains(".")) {
            return amount;
        }
        String trimmed = amount.replaceAll("0+$", "");
        return trimmed.endsWith(".") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }
}
