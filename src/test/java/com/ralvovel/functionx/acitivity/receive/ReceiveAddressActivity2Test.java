/*
 * Creates a wallet with user name alice from an encrypted mnemonic, then opens the receive screen
 * for Ethereum with a given address. It checks the address text, the "@alice" name and that the QR
 * image holds a bitmap. Next it taps copy and reads the clipboard, then taps the help button and
 * inspects the next started intent. All steps run in order on one activity, with looper idles
 * around the taps.
 */
package com.ralvovel.functionx.acitivity.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.Result;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.viewmodel.CreateWalletViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The receive screen shows the address with its QR code, copies it and opens the help page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ReceiveAddressActivity2Test {
    /**
     * Sent as the "key_data2" extra; it is both the shown text and the expected clipboard content.
     */
    private static final String ADDRESS = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";

    @Before
    public void createWallet() throws Exception {
        FreshApp.reset();
        TempLocalModel model = new TempLocalModel();
        model.setUserName("alice");
        model.setPassSecret("salt-1");
        // The mnemonic is encrypted with the same "salt-1" string that is set as the pass secret
        // above.
        model.setMnemonic(PasswordKeystoreEncryption.getInstance().encryptString(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about", "salt-1"));
        model.setPassword("sealed-password");
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "CreateLocalModel", GsonUtils.toJson(model));
        // The user name set on the model is what the screen is later expected to show as "@alice".
        assertEquals(Result.SUCCEEDED, new CreateWalletViewModel().doCreateWallet());
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    @Test
    public void showsAddressAndQrCopiesAndOpensHelp() {
        Intent intent = new Intent(BaseApplication.getContext(), ReceiveAddressActivity2.class)
                .putExtra("key_data", Coin.ETHEREUM).putExtra("key_data2", ADDRESS);
        ReceiveAddressActivity2 activity = Robolectric.buildActivity(ReceiveAddressActivity2.class, intent).setup().get();
        // Runs work posted during setup so that the views are filled before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ADDRESS, ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("@alice", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The cast expects the QR to be set as a BitmapDrawable; a non-null bitmap means a code
        // was drawn.
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qr)).getDrawable()).getBitmap());

        // The clipboard check right after depends on this tap, which copies the shown address.
        activity.findViewById(R.id.btn_cancel).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ADDRESS, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Idles between the copy tap and the help tap as well as after the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_receive_web).performClick();
        // Lets ButterKnife take taps again, as the running app's looper does.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the intent that Robolectric recorded from startActivity. If nothing was started,
        // it is null and the next line fails.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The help page must open as a VIEW intent on exactly this address.
        assertEquals("https://support.example/hc/en-us/articles/900004376906", opened.getDataString());
    }
}
