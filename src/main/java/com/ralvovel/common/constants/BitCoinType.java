package com.ralvovel.common.constants;

/**
 * The Bitcoin address kinds a wallet can use, as the settings screens name them. The type is the
 * value stored under BitcoinUtil.SELECT_BTC_TYPE: P2PKH is the legacy BIP44 address (44), P2WPKH
 * the SegWit-compatible BIP49 address (49), P2SH the native SegWit BIP84 address (84), and P2SH_2
 * a native SegWit address on the BIP44 path (-1).
 */
public enum BitCoinType {
    P2PKH(44),
    P2WPKH(49),
    P2SH(84),
    P2SH_2(-1);

    private final int type;

    BitCoinType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
