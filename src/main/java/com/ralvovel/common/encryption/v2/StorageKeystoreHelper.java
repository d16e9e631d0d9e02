/*
 * Round-trips strings through AES under the device key for the alias "storage", which is created
 * on first use. encrypt takes the UTF-8 bytes of its input and returns Base64 without line breaks;
 * decrypt undoes those steps in reverse order.
 */
package com.ralvovel.common.encryption.v2;

import android.util.Base64;

import com.ralvovel.common.encryption.PlaintextPinCodeCipherHelper;
import com.ralvovel.common.http.encryption.EncryptUtils;

import java.nio.charset.StandardCharsets;

/**
 * Seals text for storage under this device's storage key; the result is Base64.
 */
public class StorageKeystoreHelper {

    /**
     * The class keeps no state; each call fetches the key again, so any instance decrypts
     * another's output.
     */
    public String encrypt(String text) {
        byte[] sealed = EncryptUtils.encryptAES(text.getBytes(StandardCharsets.UTF_8), PlaintextPinCodeCipherHelper.deviceKey("storage"));
        return Base64.encodeToString(sealed, Base64.NO_WRAP);
    }

    public String decrypt(String text) {
        byte[] plain = EncryptUtils.decryptAES(Base64.decode(text, Base64.NO_WRAP), PlaintextPinCodeCipherHelper.deviceKey("storage"));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
