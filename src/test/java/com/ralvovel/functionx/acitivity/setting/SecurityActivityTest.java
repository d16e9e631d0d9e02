package com.ralvovel.functionx.acitivity.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.BaseDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The start-up verification switch of the security settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SecurityActivityTest {
    private static final String KEY = "xwallet_start_verification";

    @After
    public void closeStore() {
        WalletDaoManager.getInstance().getDaoSession().getDatabase().close();
    }

    @Test
    public void turningOffSavesAtOnceWhileTurningOnWaitsForVerification() throws Exception {
        Field session = BaseDaoManager.class.getDeclaredField("daoSession");
        session.setAccessible(true);
        session.set(WalletDaoManager.getInstance(), null);
        WalletAccount account = new WalletAccount();
        account.setUserInfoModel(new UserInfoModel());
        account.setIsSelect(true);
        WalletDaoManager.getInstance().insertWalletAccount(account);
        PreferencesUtil.saveBooleanData(BaseApplication.getContext(), KEY, true);

        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        SwitchButton startSwitch = activity.findViewById(R.id.sc_start_touch_id);
        assertTrue(startSwitch.isChecked());

        activity.findViewById(R.id.v_start_verification).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(startSwitch.isChecked());
        assertFalse(PreferencesUtil.getBooleanData(activity, KEY));

        // Turning it back on asks for the user's identity first and saves nothing yet.
        activity.findViewById(R.id.v_start_verification).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("VerifyIdentity"));
        assertFalse(startSwitch.isChecked());
        assertFalse(PreferencesUtil.getBooleanData(activity, KEY));
    }
}
