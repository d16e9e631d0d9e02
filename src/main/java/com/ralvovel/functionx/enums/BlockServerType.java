package com.ralvovel.functionx.enums;

public enum BlockServerType {

    /**
     * Transfer out.
     */
    TRANSFER_OUT(1),
    /**
     * Transfer enter.
     */
    TRANSFER_ENTER(0),
    /**
     * Unknown.
     */
    UNKNOWN(-1);

    private int type;

    BlockServerType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Ignores its argument. The code of each constant is fixed at declaration.
     */
    public void setType(int type) {
    }

    /**
     * value of block server type.
     *
     * @param value the value
     * @return the block server type
     */
    public static BlockServerType valueOf(int value) {
        // Only 0 and 1 map to real constants. Any other value, including -1, returns UNKNOWN.
        switch (value) {
            case 0:
                return TRANSFER_ENTER;
            case 1:
                return TRANSFER_OUT;
            default:
                return UNKNOWN;
        }
    }
}
