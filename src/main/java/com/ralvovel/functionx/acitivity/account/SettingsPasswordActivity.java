/*
 * Runs a two-pass password setup during wallet creation. The first pass collects a password and
 * relaunches this same activity in confirm mode, carrying the typed text. The second pass compares
 * the new entry with that text. On a match, the MD5 of the password is written into the
 * TempLocalModel JSON stored in preferences under "CreateLocalModel", and control moves to
 * biometric setup, to the backup tips screen, or straight to wallet creation through
 * CreateWalletViewModel. The view model's Result LiveData drives a progress dialog and the final
 * jump to the main screen. The TextWatcher enables the confirm button once six characters are
 * typed.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.enums.Result;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.viewmodel.CreateWalletViewModel;

import app.helper.BiometricStatusHelper;
import app.helper.PasswordMaskTransformation;

import java.util.concurrent.TimeUnit;

public class SettingsPasswordActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.ed_user_password)
    AppCompatEditText edUserPassword;

    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(com.ralvovel.functionxTest.R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;

    /**
     * Set only when the stored model reports backups at initData time, and stays null otherwise;
     * savePasswordAndNavigate calls createWallet on it only on its own backups branch.
     */
    private CreateWalletViewModel viewModel;
    /**
     * 4633, which is also the default when the extra is missing, marks the first entry pass; the
     * relaunch from onViewClicked passes 4632, which every check here treats as the confirm pass.
     */
    private int describeStyle;
    /**
     * Replaced in initView by the intent extra, so it is null on the first pass;
     * verifyConfirmedPassword does nothing while it is null or empty.
     */
    private String lastPassword = "";

    private void showKeyboard() {
        KeyboardUtils.openKeybord(edUserPassword, mContext);
    }

    /**
     * ENQUEUED shows the progress dialog and FAILED only hides it. SUCCEEDED opens the main screen
     * with isFirst set, asks ActivityManager to pop its tracked activities, and then finishes this
     * one.
     */
    private void handleViewModelResult(Result result) {
        switch (result) {
            case ENQUEUED -> showDialog();
            case FAILED -> cancelDialog();
            case SUCCEEDED -> {
                cancelDialog();
                Intent intent = new Intent(this, NewMainActivity.class);
                intent.putExtra("isFirst", true);
                startActivity(intent);
                ActivityManager.getInstance().popAllActivity();
                finish();
            }
        }
    }

    /**
     * Passing zero for both animation resources removes the transition; this is the warning
     * dialog's listener on the first pass.
     */
    private void finishWithoutAnimation() {
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settings_password;
    }

    @Override
    protected void initView() {
        initToolbar();
        // The same asset font is applied to the expanded and the collapsed title.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collToolbar.setExpandedTitleTypeface(typeface);
        collToolbar.setCollapsedTitleTypeface(typeface);
        Intent intent = getIntent();
        describeStyle = intent.getIntExtra("describe_style_key", 4633);
        lastPassword = intent.getStringExtra("last_password_key");
        // The first pass shows the setting subtitle, and any other style shows the confirm title.
        int resId = describeStyle == 4633 ? R.string.security_change_setting_subtitle : R.string.set_pwd_confirm_title;
        tvDescribe.setText(getString(resId));
        appbarLayout.setExpanded(false);
    }

    @Override
    protected void initData() {

        // The keyboard is opened through RxUtils.timer after 500 ms rather than directly in
        // initData.
        RxUtils.timer(500, TimeUnit.MILLISECONDS, this::showKeyboard);

        edUserPassword.setTransformationMethod(new PasswordMaskTransformation());
        edUserPassword.addTextChangedListener(this);
        // The button starts unclickable; afterTextChanged makes it clickable from six characters.
        btnConfirm.setClickable(false);
        // An exception while reading or parsing the stored model is printed and leaves viewModel
        // null, so only the backups case can ever receive Result updates.
        try {
            TempLocalModel tempLocalModel = GsonUtils.fromJson(PreferencesUtil.getStringData(this, "CreateLocalModel"), TempLocalModel.class);
            boolean backups = tempLocalModel.isBackups();
            if (backups) {
                viewModel = ViewModelProviders.of(this).get(CreateWalletViewModel.class);
                viewModel.getResult().observe(this, this::handleViewModelResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Accepts 6 to 128 characters inclusive: 5 characters shows a toast, while 6 or 128 passes. On
     * the first pass this instance stays open while a confirm instance is started with 4632 and
     * the raw text. On the confirm pass the entry is checked against that text.
     */
    @OnClick
    public void onViewClicked() {
        String inputPassword = edUserPassword.getText().toString();
        int length = inputPassword.length();
        if (length < 6 || length > 128) {
            ToastUtil.toastMessage(getString(R.string.password_less_6_or_180));
            return;
        }
        if (describeStyle == 4633) {
            KeyboardUtils.closeKeybord(edUserPassword, this);
            Intent intent = new Intent(this, SettingsPasswordActivity.class);
            intent.putExtra("describe_style_key", 4632);
            intent.putExtra("last_password_key", edUserPassword.getText().toString());
            startActivity(intent);
        } else {
            verifyConfirmedPassword();
        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every edit restores the normal field background, which also clears the red mismatch
     * background set by verifyConfirmedPassword. Typing the sixth character makes the button white
     * on dark and clickable, and deleting back to five greys it out again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        edUserPassword.setBackgroundResource(R.drawable.shape_rectangle_radius28_2242c1);
        if (s.length() >= 6) {
            btnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            btnConfirm.setClickable(true);
        } else {
            btnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32));
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
            btnConfirm.setClickable(false);
        }

    }

    /**
     * Re-reads the model from preferences instead of caching it, sets the password, and stores
     * openPassword as the inverse of isClearText. When the device has no credential and backups is
     * set, it starts createWallet and returns before popAllActivity, leaving navigation to
     * handleViewModelResult. Otherwise it starts the tips screen (no credential) or
     * SettingsTouchIdActivity (credential present), then pops the tracked activities.
     */
    public void savePasswordAndNavigate(String password, boolean isClearText) {
        TempLocalModel model = GsonUtils.fromJson(PreferencesUtil.getStringData(mContext, "CreateLocalModel"), TempLocalModel.class);
        model.setPassword(password);
        model.setOpenPassword(!isClearText);
        String strData = GsonUtils.toJson(model);
        PreferencesUtil.saveStringData(mContext, "CreateLocalModel", strData);
        if (BiometricStatusHelper.isNoDeviceCredential(this)) {
            if (model.isBackups()) {
                viewModel.createWallet();
                return;
            } else {
                Intent intent = new Intent(this, TipsBackupMnemonicActivity.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, SettingsTouchIdActivity.class);
            startActivity(intent);
        }
        ActivityManager.getInstance().popAllActivity();
    }

    /**
     * Compares raw text, then hashes only for storage. On a match it saves with isClearText false,
     * so openPassword becomes true. On a mismatch the field turns red and a toast is shown, with
     * no navigation.
     */
    public void verifyConfirmedPassword() {
        if (!TextUtils.isEmpty(lastPassword)) {
            if (lastPassword.equals(edUserPassword.getText().toString())) {
                savePasswordAndNavigate(MD5Utils.MD5(edUserPassword.getText().toString()), false);
                KeyboardUtils.closeKeybord(edUserPassword, mContext);
            } else {
                edUserPassword.setBackgroundResource(R.drawable.shape_rectangle_radius28_e02121);
                ToastUtil.toastMessage(getString(R.string.set_pwd_set_not_match));
            }
        }
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * The keyboard is closed first. On the first pass a warning dialog is shown whose listener
     * finishes without animation; the confirm pass falls back to the base toolbar behaviour.
     */
    @Override
    public void toolBarLeftListener() {
        KeyboardUtils.closeKeybord(edUserPassword, mContext);
        if (describeStyle == 4633) {
            WarningDialogFragment.newInstance().setListener(this::finishWithoutAnimation)
                    .show(getSupportFragmentManager(), "createWallet");
        } else {
            super.toolBarLeftListener();
        }
    }

    /**
     * The system back button goes through the same toolbar logic, so the first pass never finishes
     * without the warning dialog.
     */
    @Override
    public void onBackPressed() {
        toolBarLeftListener();
    }
}
