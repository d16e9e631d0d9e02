/*
 * Runs a biometric check whose behaviour depends on verifyType, and reports outcomes as
 * VerifyEvent posts on the default EventBus. On resume it resets the tip text and, 200 ms later,
 * calls checkPassword. For types 5, 6 and 7 that hands the user's stored pin (passV2 when present,
 * else pass) to requestDecrypt, and for type 3 it creates a randomKey and hands it to
 * requestEncrypt. onCryptoResult saves a last-time record for types 5 and 6 and then posts
 * "complete" with the returned data, while clicks and setPinInputVisible post "close" or "next"
 * events.
 */
package com.ralvovel.functionx.acitivity.pub.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.encryption.PlaintextPinCodeCipherHelper;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.base.BiometricAuthFragment;

import app.helper.DelayedExecutor;

import org.greenrobot.eventbus.EventBus;

import event.VerifyEvent;

public class BiometricVerificationFragment extends BiometricAuthFragment {

    /**
     * Set only for type 3 inside checkPassword; each call replaces it with a fresh key.
     */
    public String randomKey;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.layout_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.layout_background)
    ConstraintLayout layoutBackground;

    @BindView(R.id.tv_describe_error)
    TextView tvDescribeError;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout layoutBaseShadow;

    /**
     * Only 3, 5, 6 and 7 have effect: any other value, including the 0 left by the no-argument
     * constructor, makes checkPassword do nothing and onCryptoResult only log.
     */
    private int verifyType;
    /**
     * Copied from UserInfoModel by checkPassword; while true, and the type is not 7, the password
     * link is shown and setPinInputVisible(true) skips ahead to the password step.
     */
    private boolean passwordState;
    private boolean biometricEnabled;

    public boolean isBiometricEnabled() {
        return biometricEnabled;
    }

    public void checkPassword() {
        if (verifyType == 5 || verifyType == 6 || verifyType == 7) {
            UserInfoModel userInfo = User.getUserInfo();
            String pinCode = userInfo.getPass();
            Logs.e("pinCode->");
            String pinV2Code = userInfo.getPassV2();
            // A non-empty passV2 takes precedence and is sent with the "passV2" tag, which marks
            // which stored form was used.
            if (TextUtils.isEmpty(pinV2Code)) {
                requestDecrypt(pinCode);
            } else {
                //使用新的pass 去请求解密
                requestDecryptWithTag(pinV2Code, "passV2");
            }
            passwordState = userInfo.isPassWordState();
            if (passwordState) {
                // Type 7 never shows the password option, even when a password state is set.
                if (verifyType != 7) {
                    setVerifyEnabled(true);
                    tvPassword.setVisibility(View.VISIBLE);
                }
            }
        } else if (verifyType == 3) {
            randomKey = PlaintextPinCodeCipherHelper.randomKey();
            requestEncrypt(randomKey);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // cancelSignal may be null before any request; cancelling it here is what lets a later
        // coin tap restart the check, because onViewClicked calls checkPassword only once
        // isCanceled() is true.
        if (cancelSignal != null) {
            cancelSignal.cancel();
        }
    }

    @Override
    public void onPrepareDialog() {
        super.onPrepareDialog();
    }

    @OnClick(value = {R.id.layout_coin, R.id.rl_layout_close, R.id.tv_password})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.layout_coin) {
            // Taps while a request is still running are ignored, so at most one request is started
            // per cancel.
            if (cancelSignal != null && cancelSignal.isCanceled()) {
                checkPassword();
            }
        } else if (viewId == R.id.rl_layout_close) {
            EventBus.getDefault().post(new VerifyEvent("close", "", verifyType));
        } else if (viewId == R.id.tv_password) {
            // Same "next" event as setPinInputVisible posts, with empty data, the current type and
            // the extra 2.
            EventBus.getDefault().post(new VerifyEvent("next", "", verifyType, 2));
        }
    }

    public static BiometricVerificationFragment newInstance(int verifyType, boolean biometricEnabled) {
        BiometricVerificationFragment verificationFragment = new BiometricVerificationFragment(verifyType, biometricEnabled);
        return verificationFragment;
    }

    public BiometricVerificationFragment(int verifyType, boolean biometricEnabled) {
        this.biometricEnabled = biometricEnabled;
        this.verifyType = verifyType;
    }

    public BiometricVerificationFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_biometric_verification;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while resumed but hidden; the tip is reset first so an earlier error text does
        // not stay visible during the new attempt.
        if (isResumed() && isVisible()) {
            tvDescribeError.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            tvDescribeError.setText(R.string.biometrics_verify_tip);
            new DelayedExecutor().runDelayed(200, () -> checkPassword());
        }
    }

    @Override
    public void onAuthError(String errString) {
        tvDescribeError.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6237));
        // TextUtils.isEmpty covers both null and "", so either shows the generic failure text; the
        // tip comes back after 2000 ms.
        if (TextUtils.isEmpty(errString)) {
            tvDescribeError.setText(R.string.validation_failed);
        } else {
            tvDescribeError.setText(errString);
        }
        new DelayedExecutor().runDelayed(2000, () -> resetTip());
    }

    private void resetTip() {
        tvDescribeError.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        tvDescribeError.setText(R.string.biometrics_verify_tip);
    }

    @Override
    public void onCryptoResult(int type, String data) {
        Logs.e("---->>>>---" + type);

        // Types 5 and 6 record this class as the last verification used and save the account
        // before the event is posted.
        if (verifyType == 5 || verifyType == 6) {
            UserInfoModel userInfoModel = User.getUserInfo();
            userInfoModel.setLastTimeRecord(BiometricVerificationFragment.class.getName());
            WalletAccount walletAccount = User.getWalletAccount();
            walletAccount.setUserInfoModel(userInfoModel);
            WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
        }

        // Type 5 adds 3 as a fourth VerifyEvent argument; 3, 6 and 7 use the three-argument form;
        // any other type posts nothing.
        if (verifyType == 5) {
            EventBus.getDefault().post(new VerifyEvent("complete", data, verifyType, 3));
        } else if (verifyType == 3 || verifyType == 6
                || verifyType == 7) {
            EventBus.getDefault().post(new VerifyEvent("complete", data, verifyType));
        }
    }

    @Override
    public void setPinInputVisible(boolean visible) {
        super.setPinInputVisible(visible);
        // When the pin input is made visible and a password exists, this skips ahead exactly as
        // tapping tv_password does, except for type 7.
        if (visible && passwordState && verifyType != 7) {
            EventBus.getDefault().post(new VerifyEvent("next", "", verifyType, 2));
        }
    }
}
