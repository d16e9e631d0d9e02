package com.ralvovel.functionx.enums;

/**
 * The enum Wallet connect type.
 */
public enum WalletConnectType {


    /**
     * Eth send transaction wallet connect type.
     */
    ETH_SEND_TRANSACTION("onSendTransaction"),
    /**
     * Sign message wallet connect type.
     */
    SIGN_MESSAGE("onSignMessage"),
    /**
     * Personal sign wallet connect type.
     */
    PERSONAL_SIGN("personal_sign"),
    /**
     * Eth sign wallet connect type.
     */
    ETH_SIGN("eth_sign"),
    /**
     * Eth sign type data wallet connect type.
     */
    ETH_SIGN_TYPE_DATA("eth_signTypedData"),
    /**
     * Eth sign transaction wallet connect type.
     */
    ETH_SIGN_TRANSACTION("eth_signTransaction"),
    /**
     * Eth send raw transaction wallet connect type.
     */
    eth_SEND_RAW_TRANSACTION("eth_sendRawTransaction"),


    /**
     * Functionx sign wallet connect type.
     */
    @Deprecated
    FUNCTIONX_SIGN("functionx_sign"),
    /**
     * Functionx account wallet connect type.
     */
    @Deprecated
    FUNCTIONX_ACCOUNT("functionx_accounts"),
    /**
     * Functionx address wallet connect type.
     */
    @Deprecated
    FUNCTIONX_ADDRESS("functionx_address"),

    /**
     * Functionx send transaction wallet connect type.
     */
    @Deprecated
    FUNCTIONX_SEND_TRANSACTION("functionx_sendTransaction"),

    /**
     * Functionx add chain wallet connect type.
     */
    @Deprecated
    FUNCTIONX_ADD_CHAIN("functionx_addchain"),

    /**
     * Functionx creat order wallet connect type.
     */
    FUNCTIONX_CREAT_ORDER("functionx_createOrder"),
    /**
     * Functionx cancel order wallet connect type.
     */
    FUNCTIONX_CANCEL_ORDER("functionx_cancelOrder"),
    /**
     * Functionx add margin wallet connect type.
     */
    FUNCTIONX_ADD_MARGIN("functionx_addMargin"),
    /**
     * Functionx close position wallet connect type.
     */
    FUNCTIONX_CLOSE_POSITION("functionx_closePosition"),

    /**
     * Functionx proposal wallet connect type.
     * 提案
     */
    FUNCTIONX_PROPOSAL("functionx_proposal"),
    /**
     * Functionx vote wallet connect type.
     * 投票
     */
    FUNCTIONX_VOTE("functionx_vote"),
    /**
     * Functionx deposit wallet connect type.
     * 质押提案
     */
    FUNCTIONX_DEPOSIT("functionx_deposit")
    ;
    /**
     * The Type.
     */
    String type;

    /**
     * Each type string is what getType(String) matches incoming names against. Deprecated
     * constants still match.
     */
    WalletConnectType(String type) {
        this.type = type;
    }

    /**
     * Get wallet connect type.
     *
     * @param type the type
     * @return the wallet connect type
     */
    public static WalletConnectType getType(String type) {
        // Linear, exact and case-sensitive search in declaration order. The first match wins.
        for (WalletConnectType walletConnectType : WalletConnectType.values()) {
            // Calls equals on the constant's string, so a null argument simply matches nothing
            // instead of throwing.
            if (walletConnectType.getType().equals(type)) {
                return walletConnectType;
            }
        }
        // Unlike SocketType, there is no fallback constant. Callers must handle null for unknown
        // or null names.
        return null;
    }

    /**
     * Get type.
     *
     * @return the string
     */
    public String getType() {
        return type;
    }
}
