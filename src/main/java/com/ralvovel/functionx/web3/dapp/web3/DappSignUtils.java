package com.ralvovel.functionx.web3.dapp.web3;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.Sign;
import org.web3j.crypto.StructuredDataEncoder;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Signatures a dapp asks for, each as the 65-byte r, s, v hex string (0x-prefixed) under the
 * given private key.
 */
public class DappSignUtils {

    /** eth_sign: the hex data, under the "\x19Ethereum Signed Message:\n" prefix and its length. */
    public static String ethSign(String hexMessage, String privateKey) {
        return toHex(Sign.signPrefixedMessage(Numeric.hexStringToByteArray(hexMessage), Credentials.create(privateKey).getEcKeyPair()));
    }

    /** personal_sign: like eth_sign, where a message that is not 0x hex is signed as UTF-8 text. */
    public static String personalSign(String message, String privateKey) {
        byte[] data = Numeric.containsHexPrefix(message) && message.substring(2).matches("([0-9a-fA-F]{2})*")
                ? Numeric.hexStringToByteArray(message) : message.getBytes(StandardCharsets.UTF_8);
        return toHex(Sign.signPrefixedMessage(data, Credentials.create(privateKey).getEcKeyPair()));
    }

    /** eth_signTypedData: the EIP-712 hash of the typed-data JSON. */
    public static String signTypedData(String typedDataJson, String privateKey) {
        try {
            byte[] hash = new StructuredDataEncoder(typedDataJson).hashStructuredData();
            return toHex(Sign.signMessage(hash, Credentials.create(privateKey).getEcKeyPair(), false));
        } catch (IOException e) {
            throw new IllegalArgumentException("typed data is not valid", e);
        }
    }

    private static String toHex(Sign.SignatureData signature) {
        byte[] out = new byte[65];
        System.arraycopy(signature.getR(), 0, out, 0, 32);
        System.arraycopy(signature.getS(), 0, out, 32, 32);
        out[64] = signature.getV()[0];
        return Numeric.toHexString(out);
    }
}
