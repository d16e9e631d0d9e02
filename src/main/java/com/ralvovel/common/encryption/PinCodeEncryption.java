package com.ralvovel.common.encryption;

import android.util.Base64;

import com.ralvovel.common.http.encryption.EncryptUtils;

import java.nio.charset.StandardCharsets;

/**
 * Seals the pin code (and what biometric unlock guards) under this device's pin key; text in and
 * out is Base64.
 */
public class PinCodeEncryption {
    private static final PinCodeEncryption instance = new PinCodeEncryption();

    public static PinCodeEncryption getInstance() {
        return instance;
    }

    public String encryptString(String text) {
        byte[] sealed = EncryptUtils.encryptAES(text.getBytes(StandardCharsets.UTF_8), PlaintextPinCodeCipherHelper.deviceKey("pin"));
        return Base64.encodeToString(sealed, Base64.NO_WRAP);
    }

    public String decryptString(String text) {
        byte[] plain = EncryptUtils.decryptAES(Base64.decode(text, Base64.NO_WRAP), PlaintextPinCodeCipherHelper.deviceKey("pin"));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
