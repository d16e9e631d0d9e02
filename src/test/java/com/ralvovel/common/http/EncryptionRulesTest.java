/*
 * Checks three rules of the HTTP crypto helpers: AES sealing round-trips but refuses altered bytes
 * or another key, the key exchange gives the same secret from either side, and the request sign
 * follows the parameter values and the secret but not their insertion order.
 */
package com.ralvovel.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.ralvovel.common.http.encryption.EncryptUtils;
import com.ralvovel.common.http.interceptor.SignInterceptor;

import app.helper.ParamSigner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptionRulesTest {

    @Test
    public void aesRoundTripFailsOnTamperingOrWrongKey() {
        byte[] plain = "{\"code\":200}".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = EncryptUtils.encryptAES(plain, "shared");
        assertArrayEquals(plain, EncryptUtils.decryptAES(sealed, "shared"));
        byte[] tampered = sealed.clone();
        // Flipping the low bit of the last byte must make decryption throw
        // IllegalArgumentException rather than return changed plaintext; the wrong key string must
        // throw the same exception.
        tampered[tampered.length - 1] ^= 1;
        assertThrows(IllegalArgumentException.class, () -> EncryptUtils.decryptAES(tampered, "shared"));
        assertThrows(IllegalArgumentException.class, () -> EncryptUtils.decryptAES(sealed, "other"));
    }

    @Test
    public void keyExchangeGivesBothSidesOneKey() {
        byte[] mine = new byte[32];
        byte[] theirs = new byte[32];
        Arrays.fill(mine, (byte) 7);
        theirs[0] = 1;
        // The two 32-byte inputs differ (all 7s against a single leading 1), so equal results show
        // the exchange is symmetric; a 16-byte peer value gives null instead of throwing.
        assertArrayEquals(EncryptUtils.createSecret(mine, theirs), EncryptUtils.createSecret(theirs, mine));
        assertNull(EncryptUtils.createSecret(mine, new byte[16]));
    }

    /** The sign ignores key order but covers every value and the secret. */
    @Test
    public void signCoversValuesNotOrder() {
        LinkedHashMap<String, Object> a = new LinkedHashMap<>();
        a.put("nickName", "alice");
        a.put("nonce", 5);
        LinkedHashMap<String, Object> b = new LinkedHashMap<>();
        b.put("nonce", 5);
        b.put("nickName", "alice");
        // Both maps hold the same pairs in opposite insertion order, so equal signs mean the order
        // is not taken from the map; a new secret or one changed value must change the sign.
        String sign = SignInterceptor.sign(ParamSigner.signParams(a), "k");
        assertEquals(sign, SignInterceptor.sign(ParamSigner.signParams(b), "k"));
        assertNotEquals(sign, SignInterceptor.sign(ParamSigner.signParams(b), "k2"));
        b.put("nonce", 6);
        assertNotEquals(sign, SignInterceptor.sign(ParamSigner.signParams(b), "k"));
    }
}
