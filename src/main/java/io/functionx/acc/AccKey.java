/*
 * Holds one secp256k1 key created from a hex private key, and derives its Bech32 address and
 * public key byte forms. It also carries the account number and sequence that Client reads and
 * updates between transactions. Static helpers cover mnemonic creation, HD derivation from a
 * mnemonic and a path, and Bech32 bit regrouping.
 */
package io.functionx.acc;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.HDUtils;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;

import org.bouncycastle.util.encoders.Hex;

public class AccKey {
    private final ECKey ecKey;
    private final String priKey;

    /**
     * -1 marks "not loaded yet" for Client.prepareAccountInfo. AtomicLong makes each increment
     * atomic, but accountNumber is a plain field.
     */
    private final AtomicLong sequence = new AtomicLong(-1L);
    private long accountNumber;


    private AccKey(String priKey) {
        this.priKey = priKey;
        // Parses the hex in base 16; ECKey.fromPrivate produces a compressed public key.
        this.ecKey = ECKey.fromPrivate(new BigInteger(priKey, 16));
    }

    /**
     * Regroups a bit stream between word sizes. For example, 20 bytes are 160 bits, which become
     * 32 five-bit values; going back, 32 × 5 bits give 20 bytes exactly.
     */
    public static byte[] convertBits(byte[] from, int inputStart, int inputLength, int fromBits, int toBits, boolean pad) {
        int acc = 0;
        int bits = 0;
        ByteArrayOutputStream ret = new ByteArrayOutputStream(64);
        int maxv = (1 << toBits) - 1;
        // Masks the accumulator to the most bits that can still be pending, so shifting left never
        // overflows the int.
        int max_acc = (1 << (fromBits + toBits - 1)) - 1;
        for (int i = 0; i < inputLength; i++) {
            int value = from[i + inputStart] & 0xff;

            // Each input value must fit in fromBits; for example, 32 is rejected when fromBits is
            // 5.
            if ((value >>> fromBits) != 0) {
                throw new SegwitAddressException(String.format("Input value '%X' exceeds '%d' bit size", value, fromBits));
            }

            acc = ((acc << fromBits) | value) & max_acc;
            bits += fromBits;

            while (bits >= toBits) {
                bits -= toBits;
                ret.write((acc >>> bits) & maxv);
            }
        }

        if (pad) {
            // With padding, leftover bits are shifted left and zero-filled; for example, one byte
            // to 5-bit groups gives one group and 3 bits padded into a second group.
            if (bits > 0) {
                ret.write((acc << (toBits - bits)) & maxv);
            }
        } else if (bits >= fromBits || ((acc << (toBits - bits)) & maxv) != 0) {
            throw new SegwitAddressException("Could not of bits, invalid padding");
        }

        return ret.toByteArray();
    }

    public static AccKey fromPriKey(String priKey) {
        return new AccKey(priKey);
    }

    public ECKey ecKey() {
        return ecKey;
    }

    public static byte[] decodeAddress(String address) {
        Bech32.Bech32Data bd = Bech32.decode(address);
        // Bech32.decode checks the checksum; the prefix is discarded and only the payload bytes
        // are returned.
        return convertBits(bd.data, 0, bd.data.length, 5, 8, false);
    }

    public static String encodeAddress(String hrp, byte[] data) {
        // Pads, so any byte length encodes; for a 20-byte hash the result equals getAddress.
        return Bech32.encode(hrp, convertBits(data, 0, data.length, 8, 5, true));
    }

    public static List<String> generatorMnemonicCode() {
        // 32 bytes of entropy give a 24-word BIP39 mnemonic.
        byte[] entropy = new byte[32];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(entropy);
        try {
            return MnemonicCode.INSTANCE.toMnemonic(entropy);
        } catch (MnemonicException.MnemonicLengthException e) {
            return null;
        }
    }

    public static String getAddressByPubKey(String pub, String hrp) {
        byte[] pubBytes = Hex.decode(pub);
        ECKey key = ECKey.fromPublicOnly(pubBytes);
        // Hashes whatever encoding was given, so compressed and uncompressed hex for the same key
        // give different addresses.
        byte[] pubKeyHashArr = key.getPubKeyHash();
        return Bech32.encode(hrp, convertBits(pubKeyHashArr, 0, pubKeyHashArr.length, 8, 5, false));
    }

    public static String getPrivateKeyFromMnemonicCode(List<String> mnemonicCode, String fullPath) {
        // Uses an empty passphrase. parsePath reads an "H" suffix as a hardened level, and each
        // level is derived in turn from the master key.
        byte[] seedBytes = MnemonicCode.toSeed(mnemonicCode, "");
        DeterministicKey masterKey = HDKeyDerivation.createMasterPrivateKey(seedBytes);

        for (ChildNumber childNumber : HDUtils.parsePath(fullPath)) {
            masterKey = HDKeyDerivation.deriveChildKey(masterKey, childNumber);
        }
        return masterKey.getPrivateKeyAsHex();
    }

    public String get() {
        return priKey;
    }

    public byte[] getPubKeyForSign() {
        ECKey ecKey = ECKey.fromPrivate(new BigInteger(this.priKey, 16));
        // Result is the type prefix bytes, one length byte (33), then the 33-byte compressed
        // point.
        byte[] temp = ecKey.getPubKeyPoint().getEncoded(true);
        byte[] pubKeyPreArr = Hex.decode(PubKeyType.TENDERMINT_PUBKEYSECP256K1.prefix);
        byte[] arr = new byte[pubKeyPreArr.length + temp.length + 1];
        System.arraycopy(pubKeyPreArr, 0, arr, 0, pubKeyPreArr.length);
        arr[pubKeyPreArr.length] = (byte) temp.length;
        System.arraycopy(temp, 0, arr, pubKeyPreArr.length + 1, temp.length);
        return arr;
    }

    public byte[] getPubKey() {
        // Compressed form (see constructor); Client packs these bytes into the signer info.
        return this.ecKey.getPubKey();
    }

    public String getPubKeyAsHex() {
        return this.ecKey.getPublicKeyAsHex();
    }


    public String getAddress(String hrp) {
        byte[] pubKeyHashArr = ecKey.getPubKeyHash();
        // No padding is needed because the 160-bit hash splits evenly into 5-bit groups.
        return Bech32.encode(hrp, convertBits(pubKeyHashArr, 0, pubKeyHashArr.length, 8, 5, false));
    }

    public long getAccountNumber() {
        return this.accountNumber;
    }

    public void setAccountNumber(long accountNumber) {
        this.accountNumber = accountNumber;
    }

    public long getSequence() {
        return sequence.get();
    }

    public void increaseSequence() {
        // Client calls this for BLOCK-mode broadcasts instead of querying the chain.
        sequence.incrementAndGet();
    }

    public void resetSequence() {
        // Restores the -1 marker so the next prepareAccountInfo reloads from the chain.
        sequence.set(-1L);
    }

    public void setSequence(long sequence) {
        this.sequence.set(sequence);
    }

    public static byte[] buildPubKey(byte[] pubKey, PubKeyType pubKeyType) {
        byte[] prefix = Hex.decode(pubKeyType.prefix);
        // The length byte is always 33, whatever the length of pubKey.
        byte[] p1 = new byte[]{(byte) 33};

        // Copy the prefix, length byte and key bytes into the result
        byte[] result = new byte[prefix.length + 1 + pubKey.length];
        System.arraycopy(prefix, 0, result, 0, prefix.length);
        System.arraycopy(p1, 0, result, prefix.length, 1);
        System.arraycopy(pubKey, 0, result, prefix.length + 1, pubKey.length);

        return result;
    }

    /**
     * Unchecked, so callers of convertBits and the address helpers need no throws clause.
     */
    public static class SegwitAddressException extends IllegalArgumentException {

        private static final long serialVersionUID = 1L;

        SegwitAddressException(String msg) {
            super(msg);
        }
    }
}
