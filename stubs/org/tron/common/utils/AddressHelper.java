package org.tron.common.utils;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.web3j.crypto.Hash;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Stand-in for the Tron library's address helper (the Tron libraries are not served): the Tron
 * address of a hex private key, 0x41 and the last 20 bytes of the Keccak-256 of the uncompressed
 * public key (without its 0x04 prefix), in Base58Check.
 */
public class AddressHelper {

    public static String privateKeyToBase58Address(String privateKey) {
        byte[] pub = ECKey.fromPrivate(new BigInteger(privateKey, 16), false).getPubKey();
        byte[] hash = Hash.sha3(Arrays.copyOfRange(pub, 1, pub.length));
        return Base58.encodeChecked(0x41, Arrays.copyOfRange(hash, 12, 32));
    }
}
