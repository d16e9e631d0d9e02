package com.ralvovel.common.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Exact arithmetic on decimal strings.
 */
public class BigDecimalUtils {

    public static BigDecimal add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2));
    }

    public static BigDecimal subtract(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2));
    }

    /**
     * The exact product as a plain string, e.g. gas limit times gas price in wei.
     */
    public static String multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    /**
     * The product cut (not rounded) to scale decimal places.
     */
    public static BigDecimal multiply2(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, RoundingMode.DOWN);
    }

    /**
     * The quotient, exact where it ends, else to 34 significant digits.
     */
    public static BigDecimal divide(String v1, String v2) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), MathContext.DECIMAL128);
    }
}
