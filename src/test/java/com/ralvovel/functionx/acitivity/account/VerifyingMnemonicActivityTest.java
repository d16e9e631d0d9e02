/*
 * Runs the mnemonic backup quiz from start to finish against a wallet stored before each test,
 * then checks the verdict dialog and the account's backup flag. storeWallet encrypts the twelve
 * WORDS with StorageKeystoreHelper and inserts them as a selected WalletAccount, because the quiz
 * is started with a plain intent that carries no words. The answer helper builds each question's
 * screen from the intent that the previous screen started. It reads which word position is asked
 * and taps that word among the six offered, or the word after it when a wrong answer is wanted.
 * FreshApp.reset before each test and FreshApp.closeStore after it bracket every test.
 */
package com.ralvovel.functionx.acitivity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.encryption.v2.StorageKeystoreHelper;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.PromptWordsAdapter;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The backup quiz, started as ShowMnemonicActivity starts it: a plain intent, words from the stored wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VerifyingMnemonicActivityTest {
    /**
     * The mnemonic in order. The quiz labels positions from 1, so position n is WORDS.get(n - 1).
     */
    private static final List<String> WORDS = Arrays.asList(
            "gravity", "machine", "north", "sort", "system", "female", "filter", "attitude", "volume", "fold", "club", "stay");

    @Before
    public void storeWallet() throws Exception {
        FreshApp.reset();
        UserInfoModel userInfo = new UserInfoModel();
        // The words are joined with single spaces into one string and encrypted; the quiz screen
        // can get the mnemonic only from this stored account.
        userInfo.setEncryptV2(new StorageKeystoreHelper().encrypt(String.join(" ", WORDS)));
        WalletAccount account = new WalletAccount();
        account.setUserInfoModel(userInfo);
        // Selected, so this is the account whose backup flag the tests read through
        // User.getUserInfo.
        account.setIsSelect(true);
        WalletDaoManager.getInstance().insertWalletAccount(account);
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /** Answers the three questions, the first one wrong when asked; returns the last screen. */
    private VerifyingMnemonicActivity answer(boolean firstWrong) {
        Intent intent = new Intent(BaseApplication.getContext(), VerifyingMnemonicActivity.class);
        VerifyingMnemonicActivity activity = null;
        // Three rounds. Each round's screen comes from the intent the previous round's tap
        // started, so a round that starts nothing fails the assertNotNull at the top of the next
        // round.
        for (int question = 1; question <= 3; question++) {
            assertNotNull(intent);
            activity = Robolectric.buildActivity(VerifyingMnemonicActivity.class, intent).setup().get();
            // Runs the work posted to the main thread before the label and the word grid are read.
            ShadowLooper.idleMainLooper();
            // "7." asks for the mnemonic's seventh word.
            String label = ((TextView) activity.findViewById(R.id.tv_number)).getText().toString();
            // Example: the label "7." becomes "7", which parses to 7, and WORDS.get(6) is
            // "attitude".
            String wanted = WORDS.get(Integer.parseInt(label.replace(".", "")) - 1);
            RecyclerView grid = activity.findViewById(R.id.rv_prompt_words);
            List<String> offered = ((PromptWordsAdapter) grid.getAdapter()).getData();
            assertEquals(6, offered.size());
            int pick = offered.indexOf(wanted);
            if (firstWrong && question == 1) {
                // Takes the next offered word and wraps at the end: if the right word is at index
                // 5, (5 + 1) % 6 picks index 0.
                pick = (pick + 1) % offered.size();
            }
            // The grid is never laid out by a parent here, so it is measured and laid out by hand;
            // otherwise findViewHolderForAdapterPosition finds no holder to click.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
            grid.findViewHolderForAdapterPosition(pick).itemView.performClick();
            ShadowLooper.idleMainLooper();
            // The screen the tap started. After the third round it is not used, and the returned
            // activity is the last question's screen.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    @Test
    public void rightWordsPassAndMarkTheAccountBackedUp() {
        // Checked before the quiz, so the later assertTrue shows that the quiz itself set the
        // flag.
        assertFalse(User.getUserInfo().isBackups());
        VerifyingMnemonicActivity last = answer(false);
        // The success dialog is looked up by a tag equal to its title string.
        assertNotNull(last.getSupportFragmentManager().findFragmentByTag(last.getString(R.string.check_backup_success_title)));
        assertTrue(User.getUserInfo().isBackups());
    }

    @Test
    public void aWrongWordIsRefusedAndLeavesTheAccountNotBackedUp() {
        VerifyingMnemonicActivity last = answer(true);
        assertNotNull(last.getSupportFragmentManager().findFragmentByTag(last.getString(R.string.check_backup_failure_title)));
        assertFalse(User.getUserInfo().isBackups());
    }
}
