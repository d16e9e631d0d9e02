/*
 * Tests the security settings screen under Robolectric on a freshly reset store. The first test
 * stores a wallet with a password and taps the start verification row. It checks that the switch
 * and the saved flag stay off until that password is entered on the page the row opens. It then
 * launches the app and expects the main screen to start the lock screen. The second test inserts a
 * selected account with no password, sets a first password through the two password pages, and
 * unlocks a new lock screen with that password.
 */
package com.ralvovel.functionx.acitivity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.LaunchPageActivityTest;
import com.ralvovel.functionx.acitivity.LockScreenActivity;
import com.ralvovel.functionx.acitivity.LockScreenActivityTest;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.pub.fragment.InputPassWordFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start-up verification switch, turned on with the password, locks the next start. */
@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {
    /**
     * The preference the test reads to see whether start-up verification was saved; the assertions
     * only pass if the screen writes the flag under this same key.
     */
    private static final String KEY = "xwallet_start_verification";

    /**
     * JUnit runs this after each test even when an assertion fails, so the store is always closed
     * before the next test resets it.
     */
    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    @Test
    public void turningStartVerificationOnLocksTheNextStart() throws Exception {
        FreshApp.reset();
        LockScreenActivityTest.storeWallet("right-pass-1");

        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        SwitchButton startSwitch = activity.findViewById(R.id.sc_start_touch_id);
        // After the reset the switch is off, so a checked state later can only come from the
        // password step.
        assertFalse(startSwitch.isChecked());
        activity.findViewById(R.id.v_start_verification).performClick();
        // Runs the work the click posted, such as adding the password page, before the checks read
        // it.
        ShadowLooper.idleMainLooper();
        // Nothing is saved until the password is given.
        assertFalse(PreferencesUtil.getBooleanData(activity, KEY));
        // passwordInput finds the password page in the activity's fragments; the switch and the
        // preference turn on only after the right password is entered.
        LockScreenActivityTest.enter(LockScreenActivityTest.passwordInput(activity.getSupportFragmentManager()), "right-pass-1");
        assertTrue(startSwitch.isChecked());
        assertTrue(PreferencesUtil.getBooleanData(activity, KEY));

        // launch returns the intent the launch page starts; with a wallet stored, it is expected
        // to name the main screen.
        Intent main = LaunchPageActivityTest.launch();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        NewMainActivity mainScreen = Robolectric.buildActivity(NewMainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        // With the flag saved, the main screen starts the lock screen for a result, and the shadow
        // records that start.
        Intent lock = shadowOf(mainScreen).getNextStartedActivityForResult().intent;
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
    }

    @Test
    public void aFirstPasswordSetHereUnlocksTheLockScreen() throws Exception {
        FreshApp.reset();
        // A selected account whose user info has no password yet, so the change-password row leads
        // to setting a first password.
        WalletAccount account = new WalletAccount();
        account.setUserInfoModel(new UserInfoModel());
        account.setIsSelect(true);
        WalletDaoManager.getInstance().insertWalletAccount(account);

        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        activity.findViewById(R.id.layout_change_password).performClick();
        ShadowLooper.idleMainLooper();
        // The first page is the one whose isSettingPassword is false, and the second, where it is
        // true, confirms the entry; the same text on both sets the password state.
        LockScreenActivityTest.enter(passwordPage(activity.getSupportFragmentManager(), false), "first-pass-1");
        LockScreenActivityTest.enter(passwordPage(activity.getSupportFragmentManager(), true), "first-pass-1");
        assertTrue(User.getUserInfo().isPassWordState());

        // A new lock screen finishes only when the entered password matches the one just set.
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        LockScreenActivityTest.enter(LockScreenActivityTest.passwordInput(lock.getSupportFragmentManager()), "first-pass-1");
        assertTrue(lock.isFinishing());
    }

    /**
     * Searches depth first through each fragment and its child manager for the password page whose
     * isSettingPassword equals confirming. It returns null when none matches, for example when the
     * click has not yet added the page.
     */
    private static InputPassWordFragment passwordPage(FragmentManager manager, boolean confirming) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof InputPassWordFragment && ((InputPassWordFragment) fragment).isSettingPassword() == confirming) {
                return (InputPassWordFragment) fragment;
            }
            InputPassWordFragment inner = passwordPage(fragment.getChildFragmentManager(), confirming);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
