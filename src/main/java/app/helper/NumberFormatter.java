/*
 * Converts and formats token amounts held as decimal strings. convertTokenAmount scales a raw
 * integer amount down by 10^decimals. Other methods shorten amounts with B and M, cap significant
 * digits, truncate scale or scale back up. Every rounding here is RoundingMode.DOWN, so digits are
 * cut, never rounded up.
 */
package app.helper;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatter {

    /**
     * Example: decimals 18 and "1234500000000000000000" give 1234.5, shown as "1,234.5".
     */
    public static String formatTokenAmount(int decimals, String amount) {
        return convertTokenAmount(true, decimals, amount);
    }

    private static String convertTokenAmount(boolean isFormat, int decimals, String amount) {
        String result = "0";
        try {
            BigDecimal bigDecimal;
            // decimals 0 skips the division and uses 18 as the display precision. Any failure,
            // such as non-numeric text or a negative exponent in pow, is swallowed and "0" is
            // returned.
            if (decimals != 0) {
                BigDecimal fromBigDecimal = new BigDecimal(amount);
                BigDecimal decimalsBigDecimal = BigDecimal.TEN.pow(decimals).stripTrailingZeros();
                // Keeps at most 18 fraction digits, cut off; with decimals 6, "1234567" gives
                // 1.234567.
                bigDecimal = fromBigDecimal.divide(decimalsBigDecimal, 18, RoundingMode.DOWN);
            } else {
                bigDecimal = new BigDecimal(amount);
                decimals = 18;
            }
            if (isFormat) {
                result = formatDecimal(bigDecimal, decimals);
            } else {
                result = bigDecimal.stripTrailingZeros().toPlainString();
                if (result.contains(".") && result.endsWith("0")) {
                    result = result.replaceAll("0+?$", "");
                    result = result.replaceAll("[.]$", "");
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static String toPlainTokenAmount(int decimals, String amount) {
        return convertTokenAmount(false, decimals, amount);
    }

    /**
     * Empty input gives "0". Non-numeric input throws NumberFormatException, because nothing here
     * catches it.
     */
    public static String formatShortAmount(String value) {
        if (TextUtils.isEmpty(value)) return "0";
        String newValue = new BigDecimal(value).stripTrailingZeros().toPlainString();
        int dotPosition = newValue.indexOf(".");
        String intValue;
        if (dotPosition != -1) {
            intValue = newValue.substring(0, dotPosition);
        } else {
            intValue = newValue;
        }
        // Buckets by the number of integer digits: "1234567890.5" has ten and becomes "1.23B", and
        // "123456789" has nine and becomes "123.45M". Dividing by a power of ten always
        // terminates, so divide() without a scale cannot throw here.
        if (intValue.length() >= 10) {
            BigDecimal bigDecimal = new BigDecimal(newValue);
            newValue = formatDecimal(bigDecimal.divide(BigDecimal.TEN.pow(9)), 2);
            return newValue + "B";
        } else if (intValue.length() == 9) {
            BigDecimal bigDecimal = new BigDecimal(newValue);
            newValue = formatDecimal(bigDecimal.divide(BigDecimal.TEN.pow(6)), 2);
            return newValue + "M";
        } else if (new BigDecimal(newValue).compareTo(BigDecimal.ONE) >= 0) {
            newValue = formatDecimal(new BigDecimal(newValue), 2);
            return newValue;
        } else {
            newValue = formatDecimal(new BigDecimal(newValue), 6);
            return newValue;
        }
    }

    public static String formatWithDecimals(String value, int decimals) {
        return formatDecimal(new BigDecimal(value), decimals);
    }

    public static String formatDecimal(BigDecimal value, int maximumFractionDigits) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(maximumFractionDigits);
        format.setRoundingMode(RoundingMode.DOWN);
        String result = format.format(value);
        if (result.contains(".") && result.endsWith("0")) {
            result = result.replaceAll("0+?$", "");
            result = result.replaceAll("[.]$", "");
        }
        return result;
    }

    /**
     * Truncates to scale places, then drops trailing zeros: "1.239" at 2 gives "1.23", and "1.201"
     * at 2 gives "1.2".
     */
    public static String truncateScale(String value, int scale) {
        String result = new BigDecimal(value).setScale(scale, RoundingMode.DOWN).toPlainString();
        if (result.contains(".") && result.endsWith("0")) {
            result = result.replaceAll("0+?$", "");
            result = result.replaceAll("[.]$", "");
        }
        return result;
    }

    public static String formatCompactAmount(int decimals, String value) {
        String result;
        BigDecimal amountBigDecimal = new BigDecimal(convertTokenAmount(false, decimals, value));
        String temp = amountBigDecimal.stripTrailingZeros().toPlainString();
        String left;
        String right;
        int index = temp.indexOf(".");
        if (index != -1) {
            left = temp.substring(0, index);
            right = temp.substring(index + 1);
        } else {
            left = temp;
            right = "";
        }
        // Exactly eight integer digits drop the fraction. With eight or more digits in all and a
        // nonzero integer part, 8 - left.length() fraction digits remain: "123.456789012" gives
        // "123.45678". Fewer than eight digits keep the whole fraction. A "0" integer part keeps
        // eight, so "0.0000001234" gives "0.00000012". Over eight integer digits ask for a
        // negative count, which NumberFormat treats as zero.
        if (left.length() == 8) {
            result = formatDecimal(new BigDecimal(temp), 0);
        } else {
            if (left.length() + right.length() >= 8 && !left.equals("0")) {
                int needDecimals = 8 - left.length() + 1;
                result = formatDecimal(new BigDecimal(temp), needDecimals - 1);
            } else if (left.length() + right.length() < 8) {
                result = formatDecimal(new BigDecimal(temp), right.length());
            } else {
                result = formatDecimal(new BigDecimal(temp), 8);
            }
        }
        if (result.contains(".") && result.endsWith("0")) {
            result = result.replaceAll("0+?$", "");
            result = result.replaceAll("[.]$", "");
        }
        return result;
    }



    /**
     * The inverse of toPlainTokenAmount: "1.5" with decimals 18 gives "1500000000000000000", and
     * "0.0000001" with decimals 6 gives "0.1". Failures print a stack trace and return "0".
     */
    public static String scaleUpAmount(int decimals, String amount) {
        try {
            BigDecimal bigDecimal = new BigDecimal(amount)
                    .multiply(BigDecimal.TEN.pow(decimals)).stripTrailingZeros();
            String result = bigDecimal.toPlainString();
            if (result.contains(".") && result.endsWith("0")) {
                result = result.replaceAll("0+?$", "");
                result = result.replaceAll("[.]$", "");
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }
}
