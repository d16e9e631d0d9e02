package com.ralvovel.common.utils;

/**
 * The user name rules shown by VerficationTipsView.
 */
public class ValidatorUtil {

    /**
     * True when the text is letters only (a name must start with one).
     */
    public static boolean isLetter(String text) {
        return text != null && text.matches("[a-zA-Z]+");
    }

    /**
     * The rule on a name's last character: true when the text holds no symbol, only letters and
     * digits, so a name may not end with a symbol such as "_".
     */
    public static boolean isSymbol(String text) {
        return text != null && text.matches("[a-zA-Z0-9]+");
    }

    /**
     * True when the name uses only letters, digits and "_".
     */
    public static boolean isUsername(String text) {
        return text != null && text.matches("[a-zA-Z0-9_]+");
    }
}
