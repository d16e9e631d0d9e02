/*
 * Names transfer-related actions, each holding a fixed detail string returned by getDetail; SWAP
 * is marked deprecated.
 */
package com.ralvovel.functionx.enums;

public enum TransferAction {

    TRANSANSFER("转账"),
    AAVE_DEPOSIT_TRANSACTION("aave_deposit_transaction"),
    AAVE_WITHDRAW_TRANSACTION("aave_withdraw_transaction"),
    CROSS_CHAIN_APPROVE("跨链授权 eth-用户链"),
    CROSS_CHAIN_UNLOCK("跨链授权 用户链-eth"),
    WALLET_CONNECT_TRANSFER("walletconnect授权"),
    /**
     * It is still usable; the annotation only makes the compiler warn where it is referenced.
     */
    @Deprecated
    SWAP("UniSwap兑换"),

    SELECT_ADRESS("地址"),
    CAMERA("相机");

    private String detail;

    TransferAction(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

}
