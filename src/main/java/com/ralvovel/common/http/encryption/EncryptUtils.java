/*
 * Derives a shared AES key from two equal-length secrets, seals and opens byte arrays with AES-GCM
 * keyed by the SHA-256 of a secret string, and signs bytes with SHA256withRSA using the key held
 * in APP_SIGN_KEY. encryptAES and decryptAES must be given the same secret string, and the IV
 * travels in the first 12 bytes of the sealed output, so each relies on the other's byte layout.
 * Provider failures come out as IllegalStateException, while bad input to decryptAES comes out as
 * IllegalArgumentException.
 */
package com.ralvovel.common.http.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request crypto: the key exchange (createSecret), AES-GCM for bodies and stored text, and the
 * app's RSA signature on the key exchange request.
 */
public class EncryptUtils {
    /**
     * GCM nonce length in bytes; it is also the offset where the ciphertext starts in encryptAES's
     * output.
     */
    private static final int IV_LENGTH = 12;
    /**
     * Decoded from Base64 and parsed as a PKCS#8 private key on every signRSA call.
     */
    private static final String APP_SIGN_KEY = "MIIEowIBAAKCAQEAqdTAYW9mbt2ifFoE7GWVNlC0tYZUXOeBS8jpn0p8maIzQcFC5aqWDoYpYS6ENgAAVup/dhlgXq85F0BRRQMjAfjfXmq+UFJpJynr/2DgRRcSgF0p3lsErEJKwcOCU4TTdwyPQnOE3hJaYGW6Xbw/fMV9TvM7E0b5n2K3OCgNbEUIQCelgneYv9ohqg64QN6nbYyfzRQ26erBmt+Xf4GgSl3vdJ+YzP7MVMfs9tIBq8PZjKF4jZwRy2HHcK6sCxN+6HAc3gdd8T1dVFsLSKVQIhY55qHnNUr9I4NOhpV/5l01httV367NPsrR5QkTV+GTVlvkAZcmTx+gbV4NgiRC6ZCVYKDODgXGVTrPew2Ew8ASLArY85QrqpLuZu2d85T+6Dcb1lcLXH7I5BGswPTITgKxm2/QFQCpp2OWHCgMrYDLiJifGUKFS2qpRq/fBuz9/7kFonY6rn4TfpIwLBTEisWn/GcegiuRAV/5B+e8gCSuvM299nAakpUyvoEuiU973V0Wj2OfNUa7tuHfm3kAz7GXU2zLf8SZ520WpUVCoUsh9NFJnEIJqtOE87Lfre0cRnMo5NbRSP/OGvbUs4uBs3POOLJ/UuXdJRMLG1iZ+eeWuzQ0Zf+LYzFbgaODTKhuKc0ptmi3nUIegGAGduTGTReneh4npmf7a166l0m498lGQkjwHomHMSfLgQXJ99iwNHqauoRqxlQ8jXHA+yFfZmTOmrauaL7AasfL6MNC7dGY3ElvOgwc2mLZvGFnFEgUFYMu/xGlrIeefe2p37i1K0A5gwP4Zz5lAH0mQwfOnOC2cwo5UhkAL18Tc4pn1heLdHjgRe4mTS6znG92z6cDCyujfrGyJH9DpMUi7J5WbNGLfEzKOK0Ep1hkfN/Jy0in8pG9B2VCFKlyIetzHUh2npPLgGZoglw0JBHWP8/su28xJRos/yYEqQek14MPiXjDp04SdISEjmI1SC5ilNujQMy+ILdD9N0BclZLdJslp2dEsRoodpSzA4DrTgu/HDHABbpWc73jhbieWZXaxXuU+qRZiHBJus30l8aE97A3dK/Eo5ChyhgBDOhdf8UIM03ot7nc3Pic+iTnlrX7oBqr77PDqS2eWz/dRaIRiSdPgM+RZeBQv+fXX64A+ybZeiPdXV2qyivq8RhMBLlffo7TOEkdPPDvT2+/M57qb9miftSghw7zjf5TZftBZ1NJ3soLANpk+jTTzTJ9E6Dr9LSClrkoPQgeCaJuV0lAogUwbftLD7U2v9J9RLMWYU1Gu3olY5YJkEzeOy0xi6v7H4Rhv+u6omAw+NnHSTKrh8wAeGM7MmvlQVr4/AM7CNNB+I4YwcyMb8rRdlegLDJyIBCCmx6Goc4Mqy59Cc8yUg4BPSCWGTDSSZB7ebTUyQsgrqmnTqTjZMsCTPQ7522JPOI+IcAHbAqSj8C3MeGAHhDvOQWGcFpXsFFFzm/EFrZSm/utWHnkD/ctfZspVEGBAkbMctCOVxI3tTi8Fjj7JgAKm450NfSQUq7fhRBvpMbL1EnYmHqtVcWb4YdnCYpaYWaYjJOxPNgSwYbMYKSL";

    /**
     * The shared key of a key exchange: SHA-256 of the two 32-byte secrets XORed, so both sides get
     * the same key whichever order they pass them in. Null when the secrets don't match in length.
     */
    public static byte[] createSecret(byte[] mine, byte[] other) {
        // Null or empty arrays also give null, not only a length mismatch; any equal length is
        // accepted, not just 32.
        if (mine == null || other == null || mine.length != other.length || mine.length == 0) {
            return null;
        }
        byte[] mixed = new byte[mine.length];
        // XOR doesn't depend on order: mine[0]=0x0F with other[0]=0xF0 gives 0xFF either way, so
        // both sides derive the same bytes.
        for (int i = 0; i < mine.length; i++) {
            mixed[i] = (byte) (mine[i] ^ other[i]);
        }
        // Hashing gives 32 bytes whatever the input length.
        return sha256(mixed);
    }

    /** IV followed by the AES-GCM ciphertext; the key is SHA-256 of secret. */
    public static byte[] encryptAES(byte[] data, String secret) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV per call means the same plaintext and secret never give the same
            // output, and GCM needs a unique IV per key.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128-bit tag; doFinal appends it to the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(secret), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(data);
            // The IV is copied into a buffer sized for both, then the ciphertext is placed after
            // it: 5 bytes of data give 21 sealed bytes (5 plus a 16-byte tag) and 33 in all.
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reverses encryptAES; a wrong key or altered bytes fail with IllegalArgumentException. */
    public static byte[] decryptAES(byte[] data, String secret) {
        try {
            // Anything no longer than the IV has no ciphertext; inputs of 13 to 27 bytes pass this
            // check but fail tag verification in doFinal.
            if (data == null || data.length <= IV_LENGTH) {
                throw new IllegalArgumentException("encrypted data too short");
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read straight from the first 12 bytes, so the array must have encryptAES's
            // layout.
            cipher.init(Cipher.DECRYPT_MODE, aesKey(secret), new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            // A tag mismatch from a wrong secret or altered bytes arrives here as
            // AEADBadTagException, which is a GeneralSecurityException.
            throw new IllegalArgumentException("decryption failed", e);
        }
    }

    /** SHA256withRSA signature of data with the app's key. */
    public static byte[] signRSA(byte[] data) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            // The key is decoded and parsed anew on each call.
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(APP_SIGN_KEY, Base64.NO_WRAP))));
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec aesKey(String secret) {
        // SHA-256 always gives 32 bytes, so any secret string yields an AES-256 key; a null secret
        // throws NullPointerException.
        return new SecretKeySpec(sha256(secret.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
            // SHA-256 is a required algorithm on Java platforms, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
