package com.ralvovel.functionx.acitivity.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mykey.id.walletconnect.LocalSession;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.enums.Result;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.viewmodel.CreateWalletViewModel;
import com.ralvovel.functionx.websocket.walletconnect.DappWebSocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A dapp paired through a scanned "wc:" link (the stand-in's dapp side): the wallet approves its
 * address, and the personal_sign the dapp sends is signed after the password; the signature the
 * dapp receives recovers to the wallet's address.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletConnectSignTest {
    private static final String MNEMONIC =
            "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    public static final String PASSWORD = "pass-123";
    private static final String ADDRESS = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";
    private static final String URI = "wc:8a5e5bdc-a0e4-4702-ba63-8f1a5655744f@1?bridge=http%3A%2F%2F127.0.0.1%3A5001&key=41791102999c339c844880b23950704cc43aa840f3739e365323cda4dfa89e7a";

    @ClassRule
    public static final ExternalResource backend = FreshApp.backend();

    @Before
    public void storeWallet() throws Exception {
        FreshApp.reset();
        // Main screens that earlier tests left open still listen to the session service: a fresh one.
        Field service = DappWebSocketService.class.getDeclaredField("instance");
        service.setAccessible(true);
        service.set(null, null);
        storeWallet(PASSWORD);
    }

    private ActivityController<NewMainActivity> screen;

    @After
    public void closeStore() {
        // The screen closed and its queued work run (ButterKnife's taps stay off until the main looper
        // runs), so that the next test starts clean.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        FreshApp.closeStore();
    }

    /** README's wallet (its mnemonic), created as the create flow stores it, with this password. */
    public static void storeWallet(String password) {
        TempLocalModel model = new TempLocalModel();
        model.setUserName("alice");
        model.setPassSecret("salt-1");
        model.setMnemonic(PasswordKeystoreEncryption.getInstance().encryptString(MNEMONIC, "salt-1"));
        model.setPassword(MD5Utils.MD5(password));
        model.setOpenPassword(true);
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "CreateLocalModel", GsonUtils.toJson(model));
        assertEquals(Result.SUCCEEDED, new CreateWalletViewModel().doCreateWallet());
    }

    /** Taps the first address of the address picker shown under tag (it opens and loads on other threads). */
    public static void pickFirstAddress(FragmentManager manager, String tag) throws InterruptedException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> manager.findFragmentByTag(tag) != null);
        DialogFragment picker = (DialogFragment) manager.findFragmentByTag(tag);
        RecyclerView rows = picker.getView().findViewById(R.id.rv_address);
        for (int i = 0; i < 100 && rows.getChildCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Types the password in the window that asks for it (a dialog's password page) and confirms it. */
    public static void enterPassword(Activity activity) throws InterruptedException {
        View[] window = new View[1];
        await(() -> {
            for (View root : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
                View password = root.findViewById(R.id.ed_password);
                if (password != null && password.isShown()) {
                    window[0] = root;
                }
            }
            return window[0] != null;
        });
        ((EditText) window[0].findViewById(R.id.ed_password)).setText(PASSWORD);
        window[0].findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
    }

    /** Runs the main looper until done holds (the password check and signing run on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private static String lastAnswer() {
        List<String> answers = LocalSession.answers();
        return answers.get(answers.size() - 1);
    }

    @Test
    public void personalSignTheDappReceivesRecoversToTheWalletsAddress() throws Exception {
        screen = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity main = screen.get();
        main.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("key_data", URI));
        pickFirstAddress(main.getSupportFragmentManager(), "eth");
        main.findViewById(R.id.btn_connect).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(lastAnswer(), lastAnswer().startsWith("session approved: accounts [" + ADDRESS + "]"));

        int answered = LocalSession.answers().size();
        long id = LocalSession.send("personal_sign", Arrays.asList("0x68656c6c6f", ADDRESS));
        ShadowLooper.idleMainLooper();
        DialogFragment sign = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("sign");
        sign.getView().findViewById(R.id.btn_sign).performClick();
        ShadowLooper.idleMainLooper();
        enterPassword(main);
        await(() -> LocalSession.answers().size() > answered);

        String answer = lastAnswer();
        assertTrue(answer, answer.startsWith(id + " personal_sign: 0x"));
        byte[] signature = Numeric.hexStringToByteArray(answer.substring(answer.indexOf(": ") + 2));
        BigInteger key = Sign.signedPrefixedMessageToKey("hello".getBytes(StandardCharsets.UTF_8), new Sign.SignatureData(
                signature[64], Arrays.copyOfRange(signature, 0, 32), Arrays.copyOfRange(signature, 32, 64)));
        assertEquals(ADDRESS, Keys.toChecksumAddress(Keys.getAddress(key)));
    }
}
