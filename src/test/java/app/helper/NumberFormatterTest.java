/*
 * Pins NumberFormatter's output with worked values: amounts in chain units scaled down by
 * decimals, the reverse scaling, and short and compact forms.
 */
package app.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Amounts as the wallet shows them: chain units scaled by the coin's decimals. */
@RunWith(RobolectricTestRunner.class)
public class NumberFormatterTest {

    @Test
    public void tokenAmountIsScaledTruncatedAndGrouped() {
        // 1234567891 with 6 decimals is 1234.567891, grouped with a comma. Text that is not a
        // number gives "0".
        assertEquals("1,234.567891", NumberFormatter.formatTokenAmount(6, "1234567891"));
        assertEquals("1.5", NumberFormatter.toPlainTokenAmount(18, "1500000000000000000"));
        assertEquals("0", NumberFormatter.formatTokenAmount(6, "not a number"));
        // scaleUpAmount is the reverse: 1.5 times 10^6 is 1500000.
        assertEquals("1500000", NumberFormatter.scaleUpAmount(6, "1.5"));
    }

    @Test
    public void shortAndCompactAmounts() {
        // Short forms keep two decimals and truncate: 123.456789M shows as 123.45M, where rounding
        // would give 123.46M.
        assertEquals("1.23B", NumberFormatter.formatShortAmount("1234567890"));
        assertEquals("123.45M", NumberFormatter.formatShortAmount("123456789"));
        assertEquals("0", NumberFormatter.formatShortAmount(""));
        // Compact form truncates too, keeping four decimals here, "1,234.5678" rather than
        // 1,234.5679, but eight for a value under one.
        assertEquals("1,234.5678", NumberFormatter.formatCompactAmount(0, "1234.56789"));
        assertEquals("0.12345678", NumberFormatter.formatCompactAmount(0, "0.123456789"));
    }
}
