/*
 * Maps item style constants to integer codes and back. valueOf(int) overloads the built-in name
 * lookup and returns UNKNOWN for any code other than 0, 1 or 2.
 */
package com.ralvovel.functionx.enums;

public enum TransactionItemType {
    BASE_STYLE(0),
    BITCOIN_STYLE(1),
    CROSS_CHAIN_STYLE(2),
    UNKNOWN(-1);

    int itemType;

    TransactionItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * value of transaction item type.
     *
     * @param value the value
     * @return the transaction item type
     */
    public static TransactionItemType valueOf(int value) {
        // valueOf(2) gives CROSS_CHAIN_STYLE and valueOf(7) gives UNKNOWN; the switch reads fixed
        // codes, not the itemType fields.
        switch (value) {
            case 0:
                return BASE_STYLE;
            case 1:
                return BITCOIN_STYLE;
            case 2:
                return CROSS_CHAIN_STYLE;
            default:
                return UNKNOWN;
        }
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
