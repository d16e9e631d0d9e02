/*
 * Builds a lookup table that turns an easyfloat SidePattern into a fixed index from 1 to 13. Code
 * can use this index as a switch case label without depending on the enum's ordinal order.
 */
package app.floatwindow;

import com.lzf.easyfloat.enums.SidePattern;

public final class SidePatternMap {
    // Maps each SidePattern ordinal to its case index, starting at 1
    public static final int[] SIDE_PATTERN_INDEX = new int[SidePattern.values().length];

    static {
        // A pattern with no assignment keeps the array default 0, so a result of 0 means the
        // pattern is unmapped. For example, SIDE_PATTERN_INDEX[SidePattern.TOP.ordinal()] gives 5
        // whatever TOP's ordinal is.
        SIDE_PATTERN_INDEX[SidePattern.LEFT.ordinal()] = 1;
        SIDE_PATTERN_INDEX[SidePattern.RESULT_LEFT.ordinal()] = 2;
        SIDE_PATTERN_INDEX[SidePattern.RIGHT.ordinal()] = 3;
        SIDE_PATTERN_INDEX[SidePattern.RESULT_RIGHT.ordinal()] = 4;
        SIDE_PATTERN_INDEX[SidePattern.TOP.ordinal()] = 5;
        SIDE_PATTERN_INDEX[SidePattern.RESULT_TOP.ordinal()] = 6;
        SIDE_PATTERN_INDEX[SidePattern.BOTTOM.ordinal()] = 7;
        SIDE_PATTERN_INDEX[SidePattern.RESULT_BOTTOM.ordinal()] = 8;
        SIDE_PATTERN_INDEX[SidePattern.DEFAULT.ordinal()] = 9;
        SIDE_PATTERN_INDEX[SidePattern.AUTO_HORIZONTAL.ordinal()] = 10;
        SIDE_PATTERN_INDEX[SidePattern.RESULT_HORIZONTAL.ordinal()] = 11;
        SIDE_PATTERN_INDEX[SidePattern.AUTO_VERTICAL.ordinal()] = 12;
        SIDE_PATTERN_INDEX[SidePattern.RESULT_VERTICAL.ordinal()] = 13;
    }
}
