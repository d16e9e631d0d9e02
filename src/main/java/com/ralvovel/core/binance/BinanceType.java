package com.ralvovel.core.binance;

/**
 * Beacon Chain message kinds whose fee is looked up by msgType in the chain's fee list: a
 * transfer out to BNB Smart Chain, and the relayer's fee for carrying it across.
 */
public enum BinanceType {
    CrossTransferOut("crossTransferOut"),
    CrossTransferOutRelayFee("crossTransferOutRelayFee");

    private final String msgType;

    BinanceType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgType() {
        return msgType;
    }
}
