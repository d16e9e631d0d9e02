package com.ralvovel.functionx.web3.dapp.web3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Signatures a dapp asks for recover to the signing key's address. */
public class DappSignUtilsTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    private static String signer(byte[] message, String signature) throws Exception {
        byte[] sig = Numeric.hexStringToByteArray(signature);
        Sign.SignatureData data = new Sign.SignatureData(sig[64], Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64));
        BigInteger publicKey = Sign.signedPrefixedMessageToKey(message, data);
        return "0x" + Keys.getAddress(publicKey);
    }

    @Test
    public void personalSignTakesTextOrHexAndRecoversToTheKey() throws Exception {
        String address = Credentials.create(KEY).getAddress();
        String fromText = DappSignUtils.personalSign("hello", KEY);
        assertEquals(address, signer("hello".getBytes(StandardCharsets.UTF_8), fromText));
        assertEquals(fromText, DappSignUtils.personalSign("0x68656c6c6f", KEY));
        assertEquals(fromText, DappSignUtils.ethSign("0x68656c6c6f", KEY));
    }
}
