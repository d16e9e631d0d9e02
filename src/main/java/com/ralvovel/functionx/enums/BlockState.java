package com.ralvovel.functionx.enums;

/**
 * State of a transaction on its chain, stored as an int on TransactionModel and cross-chain rows.
 */
public enum BlockState {

    PENDING(0),
    SUCCESS(1),
    FAIL(2),
    WAIT(3),
    REPLACED(4),
    CANCEL(5),
    UNKNOWN(-1);

    private final int state;

    BlockState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * A code that no constant holds returns UNKNOWN.
     */
    public static BlockState valueOf(int value) {
        for (BlockState blockState : values()) {
            if (blockState.state == value) {
                return blockState;
            }
        }
        return UNKNOWN;
    }
}
