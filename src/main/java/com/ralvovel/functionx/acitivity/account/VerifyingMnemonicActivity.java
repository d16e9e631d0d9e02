/*
 * Quizzes the user on three words of the mnemonic from WalletManager, asking one word per activity
 * instance. The first instance picks the words to ask. Each tap appends the answer, increments
 * currentNumber, and restartVerify relaunches this activity, carrying the counter and both lists
 * in intent extras. After the third answer, checkAnswers compares the picks with the correct words
 * in order. A full match marks the wallet account as backed up, and any miss sends the user back
 * to ShowMnemonicActivity.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.helper.SpacingItemDecoration;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.RandomUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.PromptWordsAdapter;

import wallet.WalletManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VerifyingMnemonicActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.v_background)
    View vBackground;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.rv_prompt_words)
    RecyclerView rvPromptWords;

    private List<String> mnemonicWords;
    private List<String> promptWords;
    /**
     * 1-based number of the current question, replaced by the "numberCode" extra in initData.
     */
    private int currentNumber = 1;
    private int totalNumber = 3;
    private String currentWord;
    /**
     * True only for the first instance; it decides whether new target words are drawn or the
     * passed-in ones are reused.
     */
    private boolean initialVerify;
    /**
     * Words to be asked, in question order; passed between instances so every question draws from
     * the same set.
     */
    private ArrayList<String> correctWordList;
    /**
     * Answers in the order given; entry i is compared with entry i of correctWordList.
     */
    private ArrayList<String> userSelectWords;
    PromptWordsAdapter wordsAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_verifying_mnemonic;
    }

    @Override
    protected void initData() {
        mnemonicWords = WalletManager.getInstance().getMnemonicWords();
        Intent intent = getIntent();
        // The defaults of 1 and true describe the first question when the extras are absent.
        currentNumber = intent.getIntExtra("numberCode", 1);
        initialVerify = intent.getBooleanExtra("initialVerify", true);
        correctWordList = intent.getStringArrayListExtra("selectWordList");
        userSelectWords = intent.getStringArrayListExtra("userSelectWord");
        // The first instance receives no answer list and starts from an empty one.
        if (userSelectWords == null) {
            userSelectWords = new ArrayList<>();
        }
        tvMore.setText(String.valueOf(currentNumber));
        tvTotal.setText("/ " + totalNumber);
        List<String> promptPosition;
        if (initialVerify) {

            // Draws totalNumber positions over the mnemonic's length and maps them to words; the
            // pool for the distractors then comes from eliminateData over the mnemonic and these
            // words.
            List<Integer> correctArray = RandomUtils.randomPosition(
                    totalNumber, mnemonicWords.size());
            correctWordList = RandomUtils.randomData(correctArray, mnemonicWords);
            promptPosition = RandomUtils.eliminateData(mnemonicWords, correctWordList);
        } else {
            promptPosition = RandomUtils.eliminateData(mnemonicWords, correctWordList);
        }
        // five distractor words plus the word being asked for
        List<Integer> position = RandomUtils
                .randomPosition(5, promptPosition.size());
        List<String> promptList = RandomUtils.randomData(position, promptPosition);
        // Converts the 1-based question number to a list index, so question 2 reads index 1.
        currentWord = correctWordList.get(currentNumber - 1);
        promptWords.addAll(promptList);
        promptWords.add(currentWord);
        // Shows the word's 1-based position in the full mnemonic, not the question number; a word
        // at index 6 is shown as "7.". Because indexOf returns the first match, a repeated word
        // shows its earlier position.
        String currentNumberStr = (mnemonicWords.indexOf(currentWord) + 1) + "";
        tvNumber.setText(currentNumberStr + ".");
        // Shuffling keeps the correct word from always sitting in the last cell.
        Collections.shuffle(promptWords);
        // The adapter was built on this same list object, so notifying it is enough to show the
        // new words.
        wordsAdapter.notifyDataSetChanged();
        String checkBackupStr = getString(R.string.check_backup_subtitle);
        tvExplain.setText(String.format(checkBackupStr, currentNumberStr));
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.check_backup_title));
        // This list is created here and handed to the adapter; initData fills it later with the
        // prompt words.
        promptWords = new ArrayList<>();
        wordsAdapter = new PromptWordsAdapter(promptWords);
        GridLayoutManager layoutManager =
                new GridLayoutManager(this, 3);
        // The spacing decoration uses 3 columns with 15dp gaps, matching the grid's span count of
        // 3.
        rvPromptWords.addItemDecoration(new SpacingItemDecoration(3, DensityUtils.dp2px(this, 15f), 777));
        rvPromptWords.setLayoutManager(layoutManager);
        rvPromptWords.setAdapter(wordsAdapter);
        wordsAdapter.setOnItemClickListener((adapter, view, position) -> {
            tvWord.setText(promptWords.get(position));
            wordsAdapter.notifyDataSetChanged();
            userSelectWords.add(promptWords.get(position));
            currentNumber++;
            // After the third answer, currentNumber becomes 4, which equals totalNumber + 1, so
            // the answers are checked; before that, a new instance asks the next question.
            if (currentNumber >= totalNumber + 1) {
                checkAnswers();
            } else {
                // Passing false makes the next instance reuse correctWordList instead of drawing
                // new words.
                restartVerify(false);
            }
        });
    }

    /**
     * On success it marks the stored wallet account as backed up before building the dialog. The
     * dialog is built with setCancelable(false), and its only button passes the outcome to
     * finishOrRestart.
     */
    public void showVerifyResult(boolean bool) {
        String title;
        String content;
        int icon;
        String confirm;
        if (bool) {
            title = getString(R.string.check_backup_success_title);
            content = getString(R.string.check_backup_success_subtitle);
            icon = R.drawable.icon_check_hook;
            confirm = getString(R.string.confirm);
            // An exception while reading the user or updating the account is printed, and the
            // success dialog is still shown.
            try {
                UserInfoModel userInfoModel = User.getUserInfo();
                userInfoModel.setBackups(true);
                WalletAccount walletAccount = User.getWalletAccount();
                walletAccount.setUserInfoModel(userInfoModel);
                WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            title = getString(R.string.check_backup_failure_title);
            content = getString(R.string.check_backup_failure_subtitle);
            icon = R.drawable.icon_fork_check_erorr;
            confirm = getString(R.string.button_restart);
        }
        PublicTipsDialogFragment.Builder()
                .setIcon(icon)
                .setTitle(title)
                .setMsg(content)
                .setCancelable(false)
                .isBack(false)
                .setPositiveButton(confirm, 18, true,
                  () ->  finishOrRestart(bool))
                .show(getSupportFragmentManager(), title);
    }

    /**
     * On failure it clears the quiz state and opens ShowMnemonicActivity without animation; in
     * both cases this screen finishes.
     */
    private void finishOrRestart(boolean flag) {
        if (!flag) {
            currentNumber = 1;
            correctWordList = null;
            userSelectWords = null;
            startActivity(new Intent(mContext, ShowMnemonicActivity.class));
            overridePendingTransition(0, 0);
        }
        finish();
    }

    /**
     * The neutral button leaves for ShowMnemonicActivity; the positive cancel button runs the
     * no-op, so the quiz stays where it is.
     */
    public void showExitDialog() {
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.icon_notify)
                .setTitle(getString(R.string.check_backup_stop_title), Color.WHITE, 20)
                .setMsg(getString(R.string.check_backup_stop_subtitle))
                .isBack(false)
                .setNeutralButton(getString(R.string.button_insist_back), 16, false,
                        VerifyingMnemonicActivity.this::startShowMnemonic)
                .setPositiveButton(getString(R.string.cancel), 18,
                        true,
                        VerifyingMnemonicActivity::emptyAction)
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK,
                        PublicTipsDialogFragment.STYLE.WHITE)
                .setOrientation(LinearLayoutCompat.HORIZONTAL)
                .show(getSupportFragmentManager(), "");


    }

    private static void emptyAction() {

    }

    private void startShowMnemonic() {
        startActivity(new Intent(mContext, ShowMnemonicActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }


    /**
     * Carries the counter, the mode flag and both lists to a fresh instance and finishes this one,
     * so only one quiz screen stays on the stack.
     */
    public void restartVerify(boolean initialVerify) {
        Intent intent = new Intent(this, VerifyingMnemonicActivity.class);
        intent.putExtra("numberCode", currentNumber);
        intent.putExtra("initialVerify", initialVerify);
        intent.putExtra("selectWordList", correctWordList);
        intent.putExtra("userSelectWord", userSelectWords);
        startActivity(intent);
        finish();
    }

    public void checkAnswers() {
        // The required count comes from correctWordList, and userSelectWords needs at least that
        // many entries. Every position has to match: with 2 of 3 correct, sum is 2, which is less
        // than 3, so the result is a failure.
        int count = correctWordList.size();
        int sum = 0;
        for (int i = 0; i < count; i++) {
            if (correctWordList.get(i).equals(userSelectWords.get(i))) {
                sum++;
            }
        }
        showVerifyResult(sum >= count ? true : false);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void toolBarLeftListener() {
        showExitDialog();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }
}
