/*
 * Keeps the app locked until identity is verified. initData reads the stored UserInfoModel, picks
 * the icon and prompt for password or fingerprint, then opens the verification dialog built by
 * PublicVerifyIdentityManage. A successful check sends result code 39030 with "resultLockData" set
 * to "main_tab" back to the caller and closes with a fade. Dismissing the dialog leaves this
 * screen in place, and tapping the icon or prompt reopens it. The reset text opens
 * ResetWalletActivity, and back asks ActivityManager to pop its activities instead of returning to
 * the screen beneath.
 */
package com.ralvovel.functionx.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.ResetWalletActivity;
import com.ralvovel.functionx.acitivity.pub.PublicVerifyIdentityManage;
import com.ralvovel.functionx.acitivity.pub.fragment.BiometricVerificationFragment;
import com.ralvovel.functionx.acitivity.pub.fragment.InputPassWordFragment;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class LockScreenActivity extends BaseActivity {


    @BindView(R.id.iv_launch_icon)
    ImageView ivLaunchIcon;
    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.group_cilck)
    Group groupCilck;
    @BindView(R.id.tv_reset_wallet)
    TextView tvResetWallet;
    /**
     * Both flags are copied from the user info in initData. They stay false when no user info is
     * stored, so no branch picks a prompt and the layout's own icon and text remain.
     */
    boolean passWordEnabled = false;
    boolean biometricEnabled = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lock_screen;
    }


    public void showVerifyIdentity() {
        PublicVerifyIdentityManage publicVerifyIdentityManage = PublicVerifyIdentityManage.create();
        publicVerifyIdentityManage.setVerifyType(5);
        // The manager is told not to close the dialog on success; onComplete finishes the whole
        // activity instead, and the dialog's fragment goes with it.
        publicVerifyIdentityManage.setDismissOnSuccess(false);
        publicVerifyIdentityManage.setVerifyCallback(new VerifyIdentityView.VerifyCallback() {
            @Override
            public void onComplete(int securityTip, String pwd) {
                // Result code 39030 with the "main_tab" extra is the only success signal sent
                // back, so a caller matching on these values must change together with them.
                Intent intent = new Intent();
                intent.putExtra("resultLockData", "main_tab");
                setResult(39030, intent);
                finish();
                // Called right after finish so the default close animation is replaced by the fade
                // pair.
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            // Closing without verifying does nothing here: the user stays on the lock screen and
            // can reopen the dialog from the icon or the prompt.
            @Override
            public void onDismiss() {
            }
        });
        publicVerifyIdentityManage.setFragmentManager(getSupportFragmentManager());
        publicVerifyIdentityManage.show();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        intent.getBooleanExtra("isShowPos", true);
        UserInfoModel userInfo = User.getUserInfo();
        if (userInfo != null) {
            String lastTimeRecord = userInfo.getLastTimeRecord();
            passWordEnabled = userInfo.isPassWordState();
            biometricEnabled = userInfo.isBiometricState();
            // With both methods enabled, the prompt follows the method used last, stored as a
            // fragment class name. For example, a record equal to BiometricVerificationFragment's
            // name shows the touch icon and the tip formatted with "fingerprint". A null or
            // unmatched record keeps the layout defaults.
            if (passWordEnabled && biometricEnabled) {
                Logs.e("--->>>" + lastTimeRecord);
                if (lastTimeRecord != null) {
                    if (lastTimeRecord.equals(InputPassWordFragment.class.getName())) {
                        ivCoin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_lock2));
                        tvDescribe.setText(String.format(getString(R.string.security_verify_tip), "password"));
                    } else if (lastTimeRecord.equals(BiometricVerificationFragment.class.getName())) {
                        ivCoin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_touchid));
                        tvDescribe.setText(String.format(getString(R.string.security_verify_tip), "fingerprint"));
                    }
                }
            } else if (passWordEnabled) {
                ivCoin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_lock2));
                tvDescribe.setText(String.format(getString(R.string.security_verify_tip), "password"));
            } else if (biometricEnabled) {
                ivCoin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_touchid));
                tvDescribe.setText(String.format(getString(R.string.security_verify_tip), "fingerprint"));
            }
        }
        // Called unconditionally, so the dialog opens as soon as the screen loads, even when no
        // user info exists.
        showVerifyIdentity();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setLightMode(this);
    }


    @Override
    public void onBackPressed() {
        // Back does not reveal the screen behind the lock: ActivityManager is asked to pop its
        // activities, and this one finishes too.
        ActivityManager.getInstance().popAllActivity();
        finish();
    }

    @OnClick({R.id.iv_coin, R.id.tv_describe, R.id.tv_reset_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_coin:
            case R.id.tv_describe:
                showVerifyIdentity();
                break;
            case R.id.tv_reset_wallet:
                // The lock screen stays open underneath; the isLockReset extra marks that the
                // reset was started from here.
                Intent intent = new Intent(mContext, ResetWalletActivity.class);
                intent.putExtra("isLockReset", true);
                startActivity(intent);
                break;
        }
    }
}
