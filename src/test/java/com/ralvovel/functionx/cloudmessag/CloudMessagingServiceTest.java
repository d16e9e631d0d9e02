package com.ralvovel.functionx.cloudmessag;

import static org.junit.Assert.assertNotNull;

import com.google.firebase.messaging.RemoteMessage;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.acitivity.LockScreenActivityTest;
import com.ralvovel.functionx.acitivity.NoticeListActivity;
import com.ralvovel.functionx.acitivity.main.NewMainActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A push message the messaging service receives is stored as a notice, and the notice list shows it. */
@RunWith(RobolectricTestRunner.class)
public class CloudMessagingServiceTest {

    @Before
    public void walletWithPushOn() throws Exception {
        FreshApp.reset();
        LockScreenActivityTest.storeWallet("push-pass-1");
        // As the main screen's push prompt, answered "turn on", leaves it.
        PreferencesUtil.saveBooleanData(RuntimeEnvironment.getApplication(), "push_message_open", true);
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    @Test
    public void deliveredPushIsListedAsNotice() throws Exception {
        CloudMessagingService service = Robolectric.setupService(CloudMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("100000000000@fcm.googleapis.com")
                .addData("type", "0")
                .addData("tips", "Validator upgrade tonight")
                .addData("content", "Staking pauses for ten minutes")
                .build());
        // The dispatcher hands it on from a background thread.
        for (int i = 0; i < 100 && WalletDaoManager.getInstance().queryNoticeMsg().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        // The list reads and builds its notices on background threads too.
        for (int i = 0; i < 100 && NewMainActivityTest.shown(notices.getWindow().getDecorView(), "Validator upgrade tonight") == null; i++) {
            FreshApp.idle();
        }
        assertNotNull(NewMainActivityTest.shown(notices.getWindow().getDecorView(), "Validator upgrade tonight"));
    }
}
