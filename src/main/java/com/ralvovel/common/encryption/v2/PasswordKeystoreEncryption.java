package com.ralvovel.common.encryption.v2;

import android.util.Base64;

import com.ralvovel.common.encryption.PlaintextPinCodeCipherHelper;
import com.ralvovel.common.http.encryption.EncryptUtils;

import java.nio.charset.StandardCharsets;

/**
 * Seals a wallet's password or mnemonic under this device's password key joined with the wallet's
 * own salt (passSecret), so one wallet's salt opens nothing of another's.
 */
public class PasswordKeystoreEncryption {
    private static final PasswordKeystoreEncryption instance = new PasswordKeystoreEncryption();

    public static PasswordKeystoreEncryption getInstance() {
        return instance;
    }

    public String encryptString(String text, String passSecret) {
        byte[] sealed = EncryptUtils.encryptAES(text.getBytes(StandardCharsets.UTF_8), key(passSecret));
        return Base64.encodeToString(sealed, Base64.NO_WRAP);
    }

    public String decryptString(String text, String passSecret) {
        return new String(EncryptUtils.decryptAES(Base64.decode(text, Base64.NO_WRAP), key(passSecret)), StandardCharsets.UTF_8);
    }

    private static String key(String passSecret) {
        return PlaintextPinCodeCipherHelper.deviceKey("password") + ":" + passSecret;
    }
}
