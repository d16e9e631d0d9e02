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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start-up verification switch, turned on with the password, locks the next start. */
@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {
    private static final String KEY = "xwallet_start_verification";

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
        assertFalse(startSwitch.isChecked());
        activity.findViewById(R.id.v_start_verification).performClick();
        ShadowLooper.idleMainLooper();
        // Nothing is saved until the password is given.
        assertFalse(PreferencesUtil.getBooleanData(activity, KEY));
        LockScreenActivityTest.enter(LockScreenActivityTest.passwordInput(activity.getSupportFragmentManager()), "right-pass-1");
        assertTrue(startSwitch.isChecked());
        assertTrue(PreferencesUtil.getBooleanData(activity, KEY));

        Intent main = LaunchPageActivityTest.launch();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        NewMainActivity mainScreen = Robolectric.buildActivity(NewMainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        Intent lock = shadowOf(mainScreen).getNextStartedActivityForResult().intent;
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
    }
}
