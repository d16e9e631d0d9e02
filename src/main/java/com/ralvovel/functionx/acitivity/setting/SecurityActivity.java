/*
 * A settings screen for three things: biometric unlock, a start-up verification preference and the
 * wallet password. It also links to the wallet reset screen. initData and onResume set the
 * switches from the stored user info and from the device's biometric status. Clicks arrive in
 * onViewClicked, which either flips a switch at once or calls verifyIdentity to open a
 * verification dialog. The dialog's onComplete flips the matching switch or stores the new
 * password. It saves wallet-account changes through WalletDaoManager, while the start-up flag is
 * kept in preferences. The fields needVerify and canChange are set before verifyIdentity runs and
 * are read when the dialog is built.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.ResetWalletActivity;
import com.ralvovel.functionx.acitivity.pub.PublicVerifyIdentityManage;
import com.ralvovel.functionx.view.VerifyIdentityView;

import app.helper.BiometricStatusHelper;

public class SecurityActivity extends BaseActivity {

    @BindView(R.id.sc_switch_touch_id)
    SwitchButton scSwitchTouchId;
    @BindView(R.id.sc_start_touch_id)
    SwitchButton scStartTouchId;

    @BindView(R.id.layout_touch_id)
    RelativeLayout layoutTouchId;
    @BindView(R.id.tv_touch_id)
    TextView tvTouchId;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;

    /**
     * isTouchIdOpen caches the stored biometric flag. needVerify is assigned by each click branch
     * just before verifyIdentity, which passes it to the dialog as its password mode.
     */
    private boolean isTouchIdOpen,needVerify;
    @BindView(R.id.layout_reset)
    RelativeLayout layoutReset;
    @BindView(R.id.tv_set_password)
    TextView tvSetPassword;
    @BindView(R.id.layout_change_password)
    RelativeLayout layoutChangePassword;
    private boolean isHadPassword;
    /**
     * Set to true in onResume only when neither biometric nor password is stored, and set back to
     * false by updatePasswordLabel once a password exists. It chooses between mode 3 and mode 4
     * for the change-password dialog.
     */
    private boolean canChange;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_security;
    }

    @Override
    protected void initData() {
        UserInfoModel userInfoModel=User.getUserInfo();
        isTouchIdOpen =userInfoModel.isBiometricState();
        isHadPassword=userInfoModel.isPassWordState();
        // The same preference key is written by the start-verification click path and by the
        // verifyIdentity callback.
        Boolean isStart= PreferencesUtil.getBooleanData(this,"xwallet_start_verification");
        scStartTouchId.setChecked(isStart);
        // With no fingerprint enrolled the switch shows off, but the stored biometric flag is left
        // unchanged here. onResume applies the same rule.
        if (BiometricStatusHelper.isNoneEnrolled(this)) {
            scSwitchTouchId.setChecked(false);
        } else {
            scSwitchTouchId.setChecked(isTouchIdOpen);
        }

        updatePasswordLabel(isHadPassword);
        // The whole touch id row is hidden when the device has no credential. onResume repeats
        // this check and also clears the stored flag.
        if(BiometricStatusHelper.isNoDeviceCredential(this)){
            layoutTouchId.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.settings_security));

    }

    // The numeric arguments are the verification modes understood by PublicVerifyIdentityManage
    @OnClick({R.id.layout_change_password,R.id.layout_reset,R.id.v_touch_id,R.id.v_start_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_touch_id:
                if (BiometricStatusHelper.isNoneEnrolled(this)) {
                    ToastUtil.toastMessage("You are required to add at least one fingerprint in the system settings");
                    return;
                }
                // The switch is read before any change: the actual toggle happens only in
                // onComplete after verification succeeds. Turning it off uses mode 5 with password
                // mode false. Turning it on uses mode 7 with password mode true.
                if(scSwitchTouchId.isChecked()){
                    needVerify = false;
                    verifyIdentity(5,"TOUCH_ID");
                }else{
                    needVerify = true;
                    verifyIdentity(7,"TOUCH_ID");
                }
                break;
            case R.id.v_start_verification:
                // Switching start-up verification off needs no check, so it is flipped and saved
                // immediately. Switching it on goes through verification with mode 5, and the
                // callback does the flip and save.
                if(scStartTouchId.isChecked()){
                    scStartTouchId.setChecked(!scStartTouchId.isChecked());
                    PreferencesUtil.saveBooleanData(this,"xwallet_start_verification",scStartTouchId.isChecked());
                }else{
                    needVerify = false;
                    verifyIdentity(5,"START_VERIFICATION");
                }
                break;
            case R.id.layout_reset:
                Intent intent = new Intent(mContext, ResetWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_change_password:
                needVerify = false;
                // If canChange is true, mode 3 is used; otherwise mode 4.
                verifyIdentity(canChange?3:4,"CHANGE_PASSWORD");
                break;
        }
    }

    /**
     * Builds and shows the verification dialog. The type string selects what onComplete changes.
     * needVerify is read here, so callers set it first.
     */
    public void verifyIdentity(int authenticationType,String type) {
        PublicVerifyIdentityManage.create().setVerifyType(authenticationType).setPasswordMode(needVerify).setVerifyCallback(new VerifyIdentityView.VerifyCallback() {
            @Override
            public void onComplete(int source, String key) {
                WalletAccount walletAccount=User.getWalletAccount();
                UserInfoModel userInfoModel=User.getUserInfo();
                // TOUCH_ID and CHANGE_PASSWORD break out to the shared save below.
                // START_VERIFICATION returns early because its state lives in preferences rather
                // than the wallet account. Any other type changes nothing.
                switch (type){
                    case "TOUCH_ID":
                        scSwitchTouchId.setChecked(!scSwitchTouchId.isChecked());
                        userInfoModel.setBiometricState(scSwitchTouchId.isChecked());
                        walletAccount.setUserInfoModel(userInfoModel);
                        break;
                    case "CHANGE_PASSWORD":
                        // The key returned by the dialog becomes the stored password. The password
                        // state is then marked true, which also relabels the row and clears
                        // canChange.
                        userInfoModel.setPassV2(key);
                        isHadPassword=true;
                        userInfoModel.setPassWordState(isHadPassword);
                        walletAccount.setUserInfoModel(userInfoModel);
                        updatePasswordLabel(isHadPassword) ;
                        break;
                    case "START_VERIFICATION":
                        scStartTouchId.setChecked(!scStartTouchId.isChecked());
                        PreferencesUtil.saveBooleanData(SecurityActivity.this,"xwallet_start_verification",scStartTouchId.isChecked());
                        return;
                    default:
                        return;
                }
                WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
            }

            @Override
            public void onDismiss() {

            }
        }).setFragmentManager(getSupportFragmentManager()).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logs.e("onResume --->>>>");
        WalletAccount walletAccount=User.getWalletAccount();
        UserInfoModel userInfoModel=User.getUserInfo();
        // Runs every time the screen returns, so changes made in system settings are picked up.
        // With no device credential, the biometric flag is forced off and persisted, not just
        // hidden.
        if (BiometricStatusHelper.isNoDeviceCredential(this)) {
            Logs.e("onResume --->>>>");
            layoutTouchId.setVisibility(View.GONE);
            scSwitchTouchId.setChecked(false);
            userInfoModel.setBiometricState(false);
            walletAccount.setUserInfoModel(userInfoModel);
            WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
        } else {
            if (BiometricStatusHelper.isNoneEnrolled(this)) {
                scSwitchTouchId.setChecked(false);
            } else {
                scSwitchTouchId.setChecked(userInfoModel.isBiometricState());
            }
            layoutTouchId.setVisibility(View.VISIBLE);
        }
        // The cached flags are refreshed from the stored model. canChange is only ever set to true
        // here, and updatePasswordLabel is what resets it.
        isTouchIdOpen=userInfoModel.isBiometricState();
        isHadPassword=userInfoModel.isPassWordState();
        if(!isTouchIdOpen&&!isHadPassword){
            canChange =true;
        }
    }

    /**
     * When a password exists, this shows the "change" label and clears canChange, so later
     * change-password clicks use mode 4. Otherwise it shows the "new" label and leaves canChange
     * as it is.
     */
    public void updatePasswordLabel(boolean isHadPassword) {
        if(isHadPassword){
            canChange=false;
            tvSetPassword.setText(R.string.settings_pwd_change);
        }else{
            tvSetPassword.setText(R.string.settings_pwd_new);
        }
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }
}
