/*
 * Drives the point-of-sale authorization screen from start to finish with a freshly generated RSA
 * key pair. The screen opens on an "xpos:" code carrying the Base64 public key; an address is
 * picked, the store and staff names are typed, and the wallet password is entered. The test then
 * decodes the QR bitmap the screen shows and checks both parts of its text. The part after '@'
 * carries the typed names. The Base64 part between the three-character prefix and '@' must
 * decrypt, with the terminal's private key, to the private key of the first Ethereum-path account
 * of the test mnemonic.
 */
package com.ralvovel.functionx.acitivity.xpos;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.connect.WalletConnectSignTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.MnemonicUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Authorizing a point of sale from its "xpos:" code (the terminal's RSA public key): a BNB Smart
 * Chain address, the store and staff names and the password give the "qc:" code, whose key the
 * terminal's private key decrypts to the address's private key.
 */
@RunWith(RobolectricTestRunner.class)
public class XPOSConnectActivityTest {

    @Before
    public void storeWallet() throws Exception {
        // Each test starts from a reset app holding a stored wallet; the key expected at the end
        // is derived from the "abandon … about" mnemonic, so the stored wallet must come from that
        // phrase.
        FreshApp.reset();
        WalletConnectSignTest.storeWallet(WalletConnectSignTest.PASSWORD);
    }

    /**
     * Assigned inside the test and torn down by closeStore after it.
     */
    private ActivityController<XPOSConnectActivity> screen;

    @After
    public void closeStore() {
        // The screen closed and its queued work run (ButterKnife's taps stay off until the main looper
        // runs), so that the next test starts clean.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        FreshApp.closeStore();
    }

    /**
     * Each field is confirmed on its own, so every call is one fill-and-confirm pass. The main
     * looper runs after the click so its work lands before the next step.
     */
    private static void type(XPOSConnectActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        activity.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void codeKeyDecryptsWithTheTerminalsKeyToTheAddressKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key with PKCS#1 v1.5 padding takes at most 128 - 11 = 117 plaintext bytes,
        // which is room for a "0x" plus 64 hex-digit key (66 bytes).
        generator.initialize(1024);
        KeyPair terminal = generator.generateKeyPair();
        // getEncoded gives the key's standard X.509 encoding, which is Base64-encoded behind the
        // "xpos:" prefix.
        String code = "xpos:" + Base64.getEncoder().encodeToString(terminal.getPublic().getEncoded());
        screen = Robolectric.buildActivity(XPOSConnectActivity.class, new Intent().putExtra("key_data", code)).setup();
        XPOSConnectActivity activity = screen.get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_start).performClick();
        WalletConnectSignTest.pickFirstAddress(activity.getSupportFragmentManager(), "ss");
        type(activity, R.id.edit_store_name, "Shop01");
        type(activity, R.id.edit_staff_name, "Ann");
        activity.findViewById(R.id.btn_authorize).performClick();
        ShadowLooper.idleMainLooper();
        WalletConnectSignTest.enterPassword(activity);
        // Waits until the screen has built the QR image view, which appears only after the
        // password is accepted.
        WalletConnectSignTest.await(() -> activity.findViewById(R.id.iv_auth_qr) != null);

        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_auth_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells ZXing the bitmap holds only an unrotated code, so it reads the
        // modules directly instead of searching for the code.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        assertEquals("store=Shop01&staff=Ann", text.substring(text.indexOf('@') + 1));

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, terminal.getPrivate());
        // The substring skips the three-character prefix and stops before '@'; the decrypted bytes
        // are the key as ASCII hex text.
        String key = new String(cipher.doFinal(Base64.getDecoder().decode(text.substring(3, text.indexOf('@')))), StandardCharsets.US_ASCII);
        int hardened = Bip32ECKeyPair.HARDENED_BIT;
        // The seed uses an empty passphrase; OR-ing HARDENED_BIT marks the first three steps as
        // hardened, giving the path m/44'/60'/0'/0/0.
        Bip32ECKeyPair expected = Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about", "")),
                new int[]{44 | hardened, 60 | hardened, hardened, 0, 0});
        // Any leading "0x" is stripped so the hex parses as a BigInteger equal to the derived
        // private key.
        assertEquals(expected.getPrivateKey(), new BigInteger(key.replaceFirst("^0x", ""), 16));
    }
}
