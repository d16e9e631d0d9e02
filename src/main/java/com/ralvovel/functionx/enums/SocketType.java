package com.ralvovel.functionx.enums;

/**
 * The enum Socket type.
 */
public enum SocketType {
    /**
     * Pong socket type.
     */
    PONG("pong"),
    /**
     * Asset change socket type.
     */
    ASSET_CHANGE("asset_change"),
    /**
     * NONE holds an empty string, so an empty type matches NONE directly, and unmatched types fall
     * back to it.
     */
    NONE("");
    /**
     * The Type.
     */
    String type;

    SocketType(String type) {
        this.type = type;
    }

    /**
     * Get socket type.
     *
     * @param type the type
     * @return the socket type
     */
    public static SocketType getSocketType(String type) {
        // Exact, case-sensitive match. type must be non-null because equals is called on it.
        for (SocketType socketType : SocketType.values()) {
            if (type.equals(socketType.type)) {
                return socketType;
            }
        }
        return NONE;
    }
}
