/*
 * Tests the main screen, with a wallet stored before each test. It covers the push prompt and a
 * later restart, the routing of scanned codes, the dapp tabs restored from saved state, and a
 * remark dialog that outlives recreation. open builds the screen, then alternates real sleeps with
 * main-looper idling for about a second so that background work can post back. Dialog content is
 * found by its text. shown walks a visible view tree depth first, and onDialogs searches the
 * window of every showing DialogFragment, keeping the match from the fragment listed last. pause
 * waits out the dialogs' half-second guard on both the real clock and the looper's clock.
 */
package com.ralvovel.functionx.acitivity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.LockScreenActivityTest;
import com.ralvovel.functionx.acitivity.QrScanActivity;
import com.ralvovel.functionx.acitivity.main.dialog.RemarkDialogFragment2;
import com.ralvovel.functionx.acitivity.main.fragment.ChainListFragment;
import com.ralvovel.functionx.acitivity.main.fragment.MusterDappFragment;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import push.TokenFetcher;

/**
 * The main screen: its push prompt answered, then the app started anew (Firebase initialised, the
 * token request failing through TokenFetcher's error path); a scanned code routed.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    @ClassRule
    public static final ExternalResource backend = FreshApp.backend();

    @Before
    public void storeWallet() throws Exception {
        FreshApp.reset();
        FreshApp.startProviders();
        // The wallet is stored with this class's own password; no test here types that password.
        LockScreenActivityTest.storeWallet("main-pass-1");
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    private static NewMainActivity open() throws InterruptedException {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Ten rounds of a 100 ms real sleep and 100 ms of looper time: the sleep lets background
        // threads finish, and the idle runs what they posted to the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return main;
    }

    @Test
    public void pushPromptAnsweredThenRestartShowsTheMainScreen() throws Exception {
        NewMainActivity main = open();
        // Tapping Turn on in the push prompt stores the choice under push_message_open_status.
        onDialogs(main, main.getString(R.string.turn_on)).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PreferencesUtil.getBooleanData(main, "push_message_open_status"));

        // No token server can be reached: the request ends in the callback's onError.
        CountDownLatch failed = new CountDownLatch(1);
        TokenFetcher.fetchToken(new TokenFetcher.TokenCallback() {
            @Override
            public void onToken(String token) {
            }

            @Override
            public void onError(Exception e) {
                failed.countDown();
            }
        });
        // Waits up to 100 × 100 ms for onError, idling the looper in between in case the callback
        // is delivered on the main thread.
        for (int i = 0; i < 100 && failed.getCount() > 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, failed.getCount());

        NewMainActivity again = open();
        assertFalse(again.isFinishing());
        // With the answer stored, the restarted screen shows no push prompt.
        assertNull(onDialogs(again, again.getString(R.string.turn_on)));
    }

    @Test
    public void scannedAddressOpensItsCoinsSendAndUrlAsksFirst() throws Exception {
        // Stored as already answered, as after the first test's tap, so the scan flow starts from
        // a screen whose prompt was answered.
        PreferencesUtil.saveBooleanData(RuntimeEnvironment.getApplication(), "push_message_open_status", true);
        NewMainActivity main = open();
        main.findViewById(R.id.layout_scan).performClick();
        // The scan button starts QrScanActivity for a result, and its intent is reused below to
        // feed results back.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("key_data", "polygon:0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed"));
        ShadowLooper.idleMainLooper();
        assertNotNull(onDialogs(main, "Polygon " + main.getString(R.string.address)));
        // Waited out so that the next dialog is not refused for following within half a second.
        pause();
        onDialogs(main, main.getString(R.string.send)).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof PublicSelectCoinAndAddressDialogFragment));

        String url = "https://127.0.0.1/help";
        // Empties the queue of started screens so the assertNull below sees only what the URL
        // result starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens started so far, the scanner's among them
        }
        pause();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("key_data", url));
        ShadowLooper.idleMainLooper();
        // A scanned URL opens nothing until it is confirmed in the dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
        onDialogs(main, main.getString(R.string.scan_qr_show_url)).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The confirmed URL opens as an ACTION_VIEW intent that carries the URL as its data.
        assertEquals(url, opened.getDataString());
    }

    /** Past the dialogs' guard against a second show within half a second, on both clocks. */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** The shown text view under root with exactly this text, or null. */
    public static View shown(View root, String text) {
        // A view that is not shown, together with everything under it, is skipped.
        if (!root.isShown()) return null;
        // The whole text must match exactly; the first match in depth-first order is returned.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with this text on the newest dialog of the screen that shows it, or null. */
    private static View onDialogs(FragmentActivity activity, String text) {
        View found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only DialogFragments whose dialog exists are searched, and the search runs through
            // the dialog window's decor view.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View view = shown(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text);
                // A later match replaces an earlier one, so the fragment listed last wins.
                found = view != null ? view : found;
            }
        }
        return found;
    }

    @Test
    public void theDappTabsKeepTheirChainsWhenTheScreenIsRestored() throws Exception {
        // The state saved as the app goes to the background, handed to a new screen as after the
        // process was ended (the fragments are made anew from it, not kept).
        ActivityController<NewMainActivity> first = Robolectric.buildActivity(NewMainActivity.class).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Bundle saved = new Bundle();
        // Pause, save and stop, as when the app goes to the background; the bundle then holds the
        // fragment state.
        first.pause().saveInstanceState(saved).stop();
        // setup(saved) passes the bundle to the new activity's creation, so its fragments are
        // rebuilt from the saved state.
        NewMainActivity recreated = Robolectric.buildActivity(NewMainActivity.class).setup(saved).get();
        ShadowLooper.idleMainLooper();
        List<Coin> chains = new ArrayList<>();
        for (Fragment page : recreated.getSupportFragmentManager().getFragments()) {
            if (page instanceof ChainListFragment) {
                for (Fragment dapps : page.getChildFragmentManager().getFragments()) {
                    // Every child of a ChainListFragment is cast to MusterDappFragment, and any
                    // other child type would throw ClassCastException.
                    chains.add(((MusterDappFragment) dapps).getCoin());
                }
            }
        }
        // Seven tabs, expected in exactly this order.
        assertEquals(Arrays.asList(Coin.ETHEREUM, Coin.BINANCE_SMART_CHAIN, Coin.FX_COIN, Coin.FX_RALVOVEL,
                Coin.BITCOIN, Coin.POLYGON, Coin.TRON), chains);
    }

    @Test
    public void aRemarkTypedAfterARotationIsKeptForItsAddress() throws Exception {
        NewMainActivity main = open();
        String address = "0x2c7536E3605D9C16a7a3D7b1898e529396a65c23";
        // As the address sheet opens it.
        RemarkDialogFragment2.newInstance(address, changed -> { }).show(main.getSupportFragmentManager(), "remark");
        ShadowLooper.idleMainLooper();
        main.recreate();
        ShadowLooper.idleMainLooper();
        // recreate replaces the instance, so the live screen and its restored dialog are taken
        // from ActivityManager.
        FragmentActivity recreated = (FragmentActivity) ActivityManager.getInstance().currentActivity();
        DialogFragment remark = (DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("remark");
        ((TextView) remark.getView().findViewById(R.id.edit_adress)).setText("Savings");
        remark.getView().findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        // The remark is read back by address from the cache, where the OK tap saved it.
        assertEquals("Savings", WalletDaoManager.getInstance().getRemarkFromCache(address).getRemark());
    }
}
