/*
 * Drives the lock screen against one selected account, which storeWallet inserts before each test
 * with a password state flag and the MD5 hash of a known password. The password test finds the
 * input fragment by a depth-first search of the fragment tree, types into it and clicks confirm.
 * The fingerprint test turns on the account's biometric flag and fakes a sensor with one enrolled
 * finger before the screen is built. An unlock is expected to finish the activity with result code
 * 39030.
 */
package com.ralvovel.functionx.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.fragment.InputPassWordFragment;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * Unlocking by password: a wrong one leaves the screen locked, the right one hands the main tab back;
 * with biometrics on, by fingerprint (Robolectric's fingerprint sensor stands in for the device's).
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

    @Before
    public void storeWalletWithPassword() throws Exception {
        FreshApp.reset();
        // This is the string the password test enters second, so that entry is the one expected to
        // unlock.
        storeWallet("right-pass-1");
    }

    /** One selected account, with this password. */
    public static void storeWallet(String password) {
        UserInfoModel userInfo = new UserInfoModel();
        // The account keeps only the MD5 hash of the password, never the plain text.
        userInfo.setPassV2(MD5Utils.MD5(password));
        userInfo.setPassWordState(true);
        WalletAccount account = new WalletAccount();
        account.setUserInfoModel(userInfo);
        account.setIsSelect(true);
        WalletDaoManager.getInstance().insertWalletAccount(account);
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /**
     * Depth-first: each fragment of this manager is checked, then its child manager is searched
     * before the next sibling, so an input nested inside another fragment is still found. Returns
     * null when the tree holds none.
     */
    public static InputPassWordFragment passwordInput(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof InputPassWordFragment) {
                return (InputPassWordFragment) fragment;
            }
            InputPassWordFragment inner = passwordInput(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * The click's posted work runs only when the main looper is drained, so the caller can assert
     * right after this returns.
     */
    public static void enter(InputPassWordFragment input, String password) {
        ((EditText) input.getView().findViewById(R.id.ed_password)).setText(password);
        input.getView().findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void wrongPasswordStaysLockedRightOneUnlocks() {
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // Lets posted work attach the fragments before the search runs.
        ShadowLooper.idleMainLooper();
        InputPassWordFragment input = passwordInput(lock.getSupportFragmentManager());

        enter(input, "wrong-pass-1");
        assertFalse(lock.isFinishing());

        enter(input, "right-pass-1");
        assertTrue(lock.isFinishing());
        assertEquals(39030, shadowOf(lock).getResultCode());
        assertEquals("main_tab", shadowOf(lock).getResultIntent().getStringExtra("resultLockData"));
    }

    @Test
    public void unknownFingerStaysLockedEnrolledOneUnlocks() {
        // The biometric flag is written back to the stored account before the screen is built
        // below, so the new screen reads it from the start.
        UserInfoModel userInfo = User.getUserInfo();
        userInfo.setBiometricState(true);
        WalletAccount account = User.getWalletAccount();
        account.setUserInfoModel(userInfo);
        WalletDaoManager.getInstance().upDataWalletAccount(account);
        Context context = RuntimeEnvironment.getApplication();
        // Both the fingerprint system feature and a detected sensor with one enrolled finger are
        // faked.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // Runs work posted with up to a one-second delay before the sensor callbacks fire.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A failed match must leave the screen open; the same sensor then reports a success, which
        // must unlock it.
        sensor.authenticationFails();
        ShadowLooper.idleMainLooper();
        assertFalse(lock.isFinishing());

        sensor.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertTrue(lock.isFinishing());
        assertEquals(39030, shadowOf(lock).getResultCode());
    }
}
