/*
 * Shows the user name stored in preferences under "CreateLocalModel", prefixed with "@". On
 * confirm it moves on to SettingsPasswordActivity and finishes itself. Back press and toolbar back
 * both open WarningDialogFragment, and the screen finishes without animation only through that
 * dialog's listener.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.model.TempLocalModel;

public class UserNameExistActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_name_exist;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The stored JSON is parsed into TempLocalModel and only its user name is used; the
        // chained call has no null check on the parsed result.
        String userJson = PreferencesUtil.getStringData(this, "CreateLocalModel");
        String userName = GsonUtils.fromJson(userJson, TempLocalModel.class).getUserName();
        tvUserName.setText("@" + userName);
        initToolbar();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        startActivity(new Intent(this, SettingsPasswordActivity.class));
        // Finishing removes this screen, so going back from the password screen skips it.
        finish();
    }


    /**
     * Identical to finishFromToolbar; the two exist so back press and toolbar back each pass their
     * own method reference to the warning dialog.
     */
    private void finishFromBackPress() {
        overridePendingTransition(0, 0);
        finish();
    }

    private void finishFromToolbar() {
        overridePendingTransition(0, 0);
        finish();
    }


    @Override
    public void onBackPressed() {
        WarningDialogFragment.newInstance().setListener(
                UserNameExistActivity.this::finishFromBackPress).show(getSupportFragmentManager(), "createWallet");
    }
    @Override
    public void toolBarLeftListener() {
        WarningDialogFragment.newInstance().setListener(
                UserNameExistActivity.this::finishFromToolbar).show(getSupportFragmentManager(), "createWallet");
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }
}
