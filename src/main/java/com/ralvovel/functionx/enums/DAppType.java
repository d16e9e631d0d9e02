package com.ralvovel.functionx.enums;

/**
 * The dapps listed on the main screen's dapp tab; MusterDappFragment opens a screen for each.
 */
public enum DAppType {
    FX_BRIDGE,
    DELEGATOR_FX,
    DELEGATOR_RALVOVEL,
    STAKING,
    NPXS_SWAP,
    BANK_BUY,
    RED_PACKET,
    WAGMI,
    DEPOSIT
}
