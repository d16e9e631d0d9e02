package com.ralvovel.core.tron;

/**
 * What a Tron send does: a plain TRX transfer, a smart contract call (TRC-20 transfer, approve,
 * bridge) carrying ABI data, or a freeze of TRX for bandwidth or energy.
 */
public enum TronTranserType {
    TRANSFER,
    TRANSFER_CONTRACT,
    TRANSFER_FREEZE
}
