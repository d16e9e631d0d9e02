/*
 * Presents a choice between backing up the mnemonic now or skipping, and both paths end by asking
 * CreateWalletViewModel to create the wallet. The isBackUp flag records which path was taken. It
 * survives instance-state saving and is forwarded to NewMainActivity, together with isFirst, once
 * the view model reports SUCCEEDED. Skipping takes two dialogs: a warning whose positive button
 * still leads to backup, then a confirmation whose skip button is built with a 5L countdown
 * argument. Back press and toolbar back both open WarningDialogFragment, and the screen finishes
 * only through that dialog's listener.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.enums.Result;
import com.ralvovel.functionx.viewmodel.CreateWalletViewModel;

public class TipsBackupMnemonicActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.btn_not_now)
    AppCompatButton btnNotNow;
    @BindView(R.id.btn_back_up_now)
    AppCompatButton btnBackUpNow;
    /**
     * True when the user chose to back up, false when they skipped; it is read only when SUCCEEDED
     * launches the main screen, so it has to be set before createWallet is called.
     */
    private boolean isBackUp;
    private CreateWalletViewModel backupViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate runs; with no saved state the field keeps its default of
        // false.
        if (savedInstanceState != null) {
            isBackUp = savedInstanceState.getBoolean("isBackUp", false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the chosen path across recreation, so the flag passed on success still matches the
        // user's choice.
        outState.putBoolean("isBackUp", isBackUp);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tips_backup_mnemonic;
    }

    @Override
    protected void initData() {
        backupViewModel = ViewModelProviders.of(this).get(CreateWalletViewModel.class);
        // The observer is bound to this activity's lifecycle, and every Result the view model
        // posts is routed to handleBackupResult.
        backupViewModel.getResult().observe(this, this::handleBackupResult);
    }


    @Override
    protected void initView() {
        initToolbar();
    }

    @OnClick({R.id.btn_not_now, R.id.btn_back_up_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_not_now:
                showSkipWarningDialog();
                break;
            case R.id.btn_back_up_now:
                startBackup();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the flag before starting creation because handleBackupResult reads it on SUCCEEDED; the
     * positive button of the skip warning also lands here.
     */
    private void startBackup() {
        this.isBackUp = true;
        backupViewModel.createWallet();
    }


    public void showSkipWarningDialog() {

        // First step of skipping: the neutral button opens the second confirmation, while the
        // positive button returns to the backup path through startBackup.
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.warning)
                .setTitle(getString(R.string.security_alert_title))
                .setMsgMaxLines(10)
                .setMsgBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_rectangle_radius16_08ffffff))
                .setMsg(getString(R.string.security_alert_content))
                .setMsgColor(Color.WHITE)
                .setNeutralButton(getString(R.string.button_still_skip), 16, false,
                        this::showSkipConfirmDialog)
                .setPositiveButton(getString(R.string.button_back_up), 18,
                        true, TipsBackupMnemonicActivity.this::startBackup)
                .show(getSupportFragmentManager(), "skipWarning");
    }


    public void showSkipConfirmDialog() {
        // Second step of skipping: the cancel button runs the no-op, so only the countdown
        // positive button reaches skipBackup.
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.warning)
                .setTitle(getString(R.string.security_alert_title2))
                .setMsgMaxLines(10)
                .setMsgColor(Color.WHITE)
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK,
                        PublicTipsDialogFragment.STYLE.BLACK_DISABLE)
                .setMsg(getString(R.string.security_alert_content2))
                .setNeutralButton(getString(R.string.button_skip_cancel), 16,
                        false, TipsBackupMnemonicActivity::emptyAction)
                .setPositiveButton(getString(R.string.button_skip), 18,
                        true, 5L, TipsBackupMnemonicActivity.this::skipBackup)
                .setCountDownStyles(PublicTipsDialogFragment.STYLE.WHITE)
                .show(getSupportFragmentManager(), "confirmSkip");
    }

    /**
     * No-op callback for a dialog button that needs a callback but no action.
     */
    private static void emptyAction() {

    }

    /**
     * Makes the same creation call as startBackup but records false, so the main screen receives
     * isBackUp=false.
     */
    private void skipBackup() {
        this.isBackUp = false;
        backupViewModel.createWallet();
    }


    @Override
    public void toolBarLeftListener() {
        WarningDialogFragment.newInstance().setListener(
                TipsBackupMnemonicActivity.this::finishFromToolbar).show(getSupportFragmentManager(), "createWallet");
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public void onBackPressed() {
        WarningDialogFragment.newInstance().setListener(
                TipsBackupMnemonicActivity.this::finishFromBackPress).show(getSupportFragmentManager(), "createWallet");
    }

    /**
     * ENQUEUED shows the base-class dialog; SUCCEEDED closes it and replaces this screen with
     * NewMainActivity; FAILED only closes it, leaving the user here to choose again. Any other
     * value does nothing.
     */
    private void handleBackupResult(Result result) {
          switch (result) {
            case ENQUEUED:
                showDialog();
                break;
            case SUCCEEDED:
                cancelDialog();
                Intent intent = new Intent(this, NewMainActivity.class);
                intent.putExtra("isBackUp", this.isBackUp);
                intent.putExtra("isFirst",true);
                startActivity(intent);
                // Finishing here means pressing back on the main screen does not return to this
                // prompt.
                finish();
                break;
            case FAILED:
                cancelDialog();
                break;
        }
    }

    private void finishFromBackPress() {
        // Passing 0 and 0 turns off the transition animation for this finish.
        overridePendingTransition(0, 0);
        finish();
    }

    private void finishFromToolbar() {
        overridePendingTransition(0, 0);
        finish();
    }

}
