package com.ralvovel.core.utils;

import io.functionx.acc.AccKey;

public class AddressUtil {

    /**
     * The account bytes of a bech32 address, right-aligned in a zero-filled 32-byte word as
     * contract calls take a receiver.
     */
    public static byte[] formatAddressToByte(String address) {
        byte[] addressBytes = AccKey.decodeAddress(address);
        byte[] word = new byte[32];
        System.arraycopy(addressBytes, 0, word, 32 - addressBytes.length, addressBytes.length);
        return word;
    }
}
