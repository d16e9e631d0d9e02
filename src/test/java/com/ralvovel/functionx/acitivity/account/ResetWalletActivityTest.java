/*
 * Exercises the reset screen with one selected, empty account stored before each test and RxJava's
 * schedulers replaced. io work runs at once on the calling thread, and computation timers move
 * only when the test advances clock. A wrong text leaves no dialog. The resource's exact text
 * opens PublicTipsDialogFragment, whose reset button is tapped after six seconds of virtual time.
 * The test then expects no wallet, a restart at the launcher, and a fresh launch that goes to the
 * welcome screen.
 */
package com.ralvovel.functionx.acitivity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.LaunchPageActivity;
import com.ralvovel.functionx.acitivity.LaunchPageActivityTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Resetting the wallet: only the exact confirmation text opens the dialog; confirming clears the account and starts over. */
@RunWith(RobolectricTestRunner.class)
public class ResetWalletActivityTest {
    /**
     * Virtual time that passes only through advanceTimeBy, so the dialog's countdown can't run out
     * by itself.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void storeWallet() throws Exception {
        FreshApp.reset();
        WalletAccount account = new WalletAccount();
        account.setUserInfoModel(new UserInfoModel());
        account.setIsSelect(true);
        WalletDaoManager.getInstance().insertWalletAccount(account);
        // Undone by RxJavaPlugins.reset in closeStore, so later tests get the real schedulers
        // back.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void closeStore() {
        RxJavaPlugins.reset();
        FreshApp.closeStore();
    }

    /**
     * Searches only the activity's top-level fragments; null when no dialog is showing.
     */
    private static PublicTipsDialogFragment resetDialog(ResetWalletActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PublicTipsDialogFragment) {
                return (PublicTipsDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void wrongTextDoesNothingRightTextClearsTheWalletAndStartsOver() {
        ResetWalletActivity reset = Robolectric.buildActivity(ResetWalletActivity.class).setup().get();
        EditText typed = reset.findViewById(R.id.ed_user_name);

        // Close to the expected text but not equal to it, so no dialog may open.
        typed.setText("reset wallet");
        reset.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(resetDialog(reset));

        typed.setText(reset.getString(R.string.reset_wallet_border_title));
        reset.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        PublicTipsDialogFragment dialog = resetDialog(reset);
        assertNotNull(dialog);
        // The reset button counts down five seconds before it takes a tap.
        clock.advanceTimeBy(6, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        dialog.getView().findViewById(R.id.tv_positiove).performClick();
        // One more virtual second so computation-scheduled work that the tap started can run.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        assertNull(User.getWalletAccount());
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(LaunchPageActivity.class.getName(), next.getComponent().getClassName());
        // A new launch now goes to the welcome screen, as it does on a store with no wallet.
        assertEquals(WelcomePageActivity.class.getName(), LaunchPageActivityTest.launch().getComponent().getClassName());
    }
}
