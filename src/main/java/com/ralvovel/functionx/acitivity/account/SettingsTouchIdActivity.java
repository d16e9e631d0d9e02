/*
 * Asks whether to turn on biometric unlock as a step of wallet setup. Either choice reads
 * TempLocalModel from preferences, marks the biometric question as answered, records the answer,
 * and writes the model back. Then either wallet creation starts through CreateWalletViewModel,
 * whose Result stream drives a progress dialog and the jump to the main screen, or the backup tips
 * screen opens. "Set now" requires an enrolled biometric and a successful verification dialog.
 * Both back and the toolbar's left button show a warning dialog that finishes the screen without
 * animation.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.pub.PublicVerifyIdentityManage;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.enums.Result;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.view.VerifyIdentityView;
import com.ralvovel.functionx.viewmodel.CreateWalletViewModel;

import app.helper.BiometricStatusHelper;

public class SettingsTouchIdActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ll_layout_top)
    LinearLayout llLayoutTop;
    @BindView(R.id.btn_skip)
    AppCompatButton btnSkip;
    @BindView(R.id.btn_set_now)
    AppCompatButton btnSetNow;

    /**
     * Obtained only when the stored model reports backups at initData time; otherwise it stays
     * null.
     */
    private CreateWalletViewModel viewModel;

    /**
     * ENQUEUED shows the progress dialog and FAILED only hides it. SUCCEEDED opens the main screen
     * with isFirst set and finishes only this activity.
     */
    private void handleSetupResult(Result result) {
        switch (result) {
            case ENQUEUED -> showDialog();
            case FAILED -> cancelDialog();
            case SUCCEEDED -> {
                cancelDialog();
                Intent intent = new Intent(this, NewMainActivity.class);
                intent.putExtra("isFirst", true);
                startActivity(intent);
                finish();
            }
        }
    }

    private void finishWithoutAnimation() {
        overridePendingTransition(0, 0);
        finish();
    }

    private void dismissWithoutAnimation() {
        overridePendingTransition(0, 0);
        finish();
    }


    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_touch_id;
    }

    @Override
    protected void initView() {
    }


    /**
     * The toolbar is set up here because initView is empty. A failure reading or parsing the
     * stored model is printed and leaves viewModel null.
     */
    @Override
    protected void initData() {
        initToolbar();
        try {
            TempLocalModel tempLocalModel = GsonUtils.fromJson(PreferencesUtil.getStringData(this, "CreateLocalModel"), TempLocalModel.class);
            boolean backups = tempLocalModel.isBackups();
            if (backups) {
                viewModel = ViewModelProviders.of(this).get(CreateWalletViewModel.class);
                viewModel.getResult().observe(this, this::handleSetupResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * settingBiometric is always set to true, and biometric takes the user's choice: skip passes
     * false and a verified "set now" passes true. With backups set, this screen stays open until
     * handleSetupResult sees SUCCEEDED. Otherwise the tips screen starts and this one finishes at
     * once.
     */
    public void saveBiometricAndNavigate(boolean isSetting) {
        TempLocalModel model = GsonUtils.fromJson(PreferencesUtil.getStringData(mContext, "CreateLocalModel"), TempLocalModel.class);
        model.setSettingBiometric(true);
        model.setBiometric(isSetting);
        String strData = GsonUtils.toJson(model);
        PreferencesUtil.saveStringData(mContext, "CreateLocalModel", strData);
        if (model.isBackups()) {
            viewModel.createWallet();
        } else {
            Intent intent = new Intent(this, TipsBackupMnemonicActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; the warning dialog's listener finishes without animation.
        WarningDialogFragment.newInstance().setListener(this::finishWithoutAnimation)
                .show(getSupportFragmentManager(), "createWallet");
    }

    @OnClick({R.id.btn_skip, R.id.btn_set_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_skip -> {
                // A second skip tap within 500 ms is ignored, on top of the binder's debouncing.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_skip, 500)) {
                    return;
                }
                saveBiometricAndNavigate(false);
            }
            case R.id.btn_set_now -> {
                // With nothing enrolled, only a toast is shown and no verification dialog opens.
                if (BiometricStatusHelper.isNoneEnrolled(this)) {
                    ToastUtil.toastMessage("You are required to add at least one fingerprint in the system settings");
                    return;
                }
                // Opens the verification dialog with type 3 in password mode. Only a completion
                // reporting type 3 saves the choice. Dismissing the dialog does nothing, so the
                // user stays on this screen.
                PublicVerifyIdentityManage
                        .create()
                        .setVerifyType(3)
                        .setPasswordMode(true)
                        .setVerifyCallback(new VerifyIdentityView.VerifyCallback() {
                            @Override
                            public void onComplete(int type, String password) {
                                if (type == 3) {
                                    saveBiometricAndNavigate(true);
                                }
                            }

                            @Override
                            public void onDismiss() {

                            }
                        })
                        .setFragmentManager(getSupportFragmentManager())
                        .show();
            }
        }
    }

    /**
     * Same warning dialog as back, finishing through dismissWithoutAnimation.
     */
    @Override
    public void toolBarLeftListener() {
        WarningDialogFragment.newInstance().setListener(this::dismissWithoutAnimation)
                .show(getSupportFragmentManager(), "createWallet");
    }
}
