/*
 * Maps each constant to a lowercase string returned by value().
 */
package io.functionx.acc;

public enum Hrp {
    VAL("val"),
    OPER("oper"),
    CONS("cons"),
    PUB("pub");

    private final String value;

    Hrp(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
