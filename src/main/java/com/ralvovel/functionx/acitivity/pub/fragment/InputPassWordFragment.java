/*
 * Shows a password sheet whose flow depends on mode and isSettingPassword, and reports results as
 * VerifyEvent posts on the default EventBus. In mode 5 the confirm button hashes the typed text
 * with MD5 and compares it with the stored pin (passV2, or the decrypted pass when passV2 is
 * empty); on a match it saves the account and posts "complete". In mode 3 the text goes to
 * submitPassword, which either posts "next" with the plain text or, when setting, checks it
 * against firstPassword, stores its hash as passV2 if none exists, and posts "complete". Errors
 * appear in an in-layout toast view that fades in and hides itself two seconds later.
 */
package com.ralvovel.functionx.acitivity.pub.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.encryption.PinCodeEncryption;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

import app.helper.BiometricStatusHelper;
import app.helper.DelayedExecutor;
import app.helper.PasswordMaskTransformation;

import org.greenrobot.eventbus.EventBus;

import event.VerifyEvent;

public class InputPassWordFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.layout_base_shadow)
    ShadowLayout baseLayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_password_title)
    TextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ed_password)
    AppCompatEditText edPassword;
    @BindView(com.ralvovel.functionxTest.R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.layout_background)
    ConstraintLayout layoutBackground;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.tv_touch_id)
    TextView tvTouchId;

    /**
     * Only 3 and 5 lead anywhere in onViewClicked; mode 5 also decides whether tv_touch_id can
     * appear in onResume.
     */
    private int mode;
    private boolean isSettingPassword;
    /**
     * Plain text of the first entry, set from outside; while setting, submitPassword returns
     * silently if it is empty.
     */
    private String firstPassword;
    /**
     * Holds an MD5 hash; mode 3 refuses a new password whose hash equals it.
     */
    private String verifyPassword;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Override
    protected void initData() {
        // Mode 5 overrides the subtitle in both branches; the button reads confirm when setting
        // and next otherwise.
        if (isSettingPassword) {
            tvDescribe.setText(R.string.set_pwd_confirm_title);
            if (mode == 5) {
                tvDescribe.setText(R.string.broadcast_tx_security_subtitle);
            }
            btnConfirm.setText(R.string.confirm);
        } else {
            tvDescribe.setText(R.string.security_change_setting_subtitle);
            if (mode == 5) {
                tvDescribe.setText(R.string.security_change_subtitle);
            }
            btnConfirm.setText(R.string.next);
        }
        edPassword.setTransformationMethod(new PasswordMaskTransformation());
        // Registering this fragment as watcher makes afterTextChanged reset the error background
        // and restyle the button on every edit.
        edPassword.addTextChangedListener(this);
    }

    @OnClick(value = {com.ralvovel.functionxTest.R.id.btn_confirm, R.id.iv_close, R.id.tv_touch_id})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == com.ralvovel.functionxTest.R.id.btn_confirm) {
            int length = edPassword.getText().toString().length();
            // Counted in chars: 5 shows the toast and stops, 6 through 128 continue, 129 is
            // rejected.
            if (length < 6 || length > 128) {
                showToast(getString(R.string.password_less_6_or_180));
                return;
            }
            String password = edPassword.getText().toString();
            if (mode == 5) {
                UserInfoModel userInfo = User.getUserInfo();
                String pinCode = userInfo.getPass();
                String pinV2Code = userInfo.getPassV2();
                Logs.e("pinCode->");

                // Both sides are MD5 text: MD5 of the typed password must equal passV2, or the
                // decrypted pass when passV2 is empty.
                String decrypt = TextUtils.isEmpty(pinV2Code) ? PinCodeEncryption.getInstance().decryptString(pinCode) : pinV2Code;
                Logs.e("decrypt->>");
                String inputPin= MD5Utils.MD5(password);
                Logs.e("decrypt->>");
                if (decrypt.equals(inputPin)) {
                    if (isSettingPassword) {
                        closeKeyboard();
                    }
                    // Saving the decrypted value as passV2 makes later checks take the passV2
                    // branch and skip decryption.
                    if (TextUtils.isEmpty(pinV2Code)) {
                        //使用新的pass
                        userInfo.setPassV2(decrypt);
                    }
                    userInfo.setLastTimeRecord(InputPassWordFragment.class.getName());
                    WalletAccount walletAccount = User.getWalletAccount();
                    walletAccount.setUserInfoModel(userInfo);
                    WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
                    // The event carries the hash, never the typed text, and is posted only after
                    // the account is written.
                    EventBus.getDefault().post(new VerifyEvent("complete", inputPin, 5));
                } else {
                    edPassword.setBackgroundResource(R.drawable.shape_rectangle_radius28_e02121);
                    showToast(getString(R.string.security_password_error));
                }

            } else if (mode == 3) {
                // A hash equal to verifyPassword means the new password matches it, so the
                // code_msg_10013 toast appears instead; an empty verifyPassword lets any text
                // through.
                if (TextUtils.isEmpty(verifyPassword) || !verifyPassword.equals(MD5Utils.MD5(password))) {
                    submitPassword(password);
                } else {
                    showToast(getString(R.string.code_msg_10013));
                }
            }
        } else if (viewId == R.id.iv_close) {
            closeKeyboard();
            // Close and touch id both post with type 5 whatever the mode; touch id acts only in
            // mode 5.
            EventBus.getDefault().post(new VerifyEvent("close", "", 5));
        } else if (viewId == R.id.tv_touch_id) {
            if (mode == 5) {
                closeKeyboard();
                EventBus.getDefault().post(new VerifyEvent("next", "", 5, 1));
            }
        }
    }

    /**
     * 关闭键盘
     */
    public void closeKeyboard() {
        KeyboardUtils.closeKeybord(edPassword, mContext);
    }

    /**
     * A touch outside the sheet closes the dialog, so the keyboard goes with it.
     */
    public void onTouchOutside() {
        closeKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (layoutListener != null) {
            SoftKeyboardListener.detach(mActivity, layoutListener);
        }
        closeKeyboard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_password;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }


    public boolean isSettingPassword() {
        return isSettingPassword;
    }

    public void setFirstPassword(String password) {
        this.firstPassword = password;
    }

    /**
     * When setting, the argument is ignored and edPassword is read again; otherwise the argument
     * goes out as plain text in a "next" event.
     */
    public void submitPassword(String password) {
        if (isSettingPassword) {
            if (TextUtils.isEmpty(firstPassword)) {
                return;
            }
            // Plain-text comparison, so firstPassword must hold the unhashed first entry.
            if (firstPassword.equals(edPassword.getText().toString())) {
                UserInfoModel userInfo = User.getUserInfo();
                String pinV2Code = userInfo.getPassV2();
                userInfo.getPassSecret();

                if(TextUtils.isEmpty(pinV2Code)){
                    // passV2 holds the plain MD5, the form that mode 5 compares the typed password with
                    pinV2Code = MD5Utils.MD5(edPassword.getText().toString());
                    userInfo.setPassV2(pinV2Code);
                    WalletAccount walletAccount = User.getWalletAccount();
                    walletAccount.setUserInfoModel(userInfo);
                    WalletDaoManager.getInstance().upDataWalletAccount(walletAccount);
                }else{
                    // An existing passV2 stays stored unchanged; the event still carries the hash
                    // of this entry.
                    pinV2Code = MD5Utils.MD5(edPassword.getText().toString());
                }
                closeKeyboard();
                EventBus.getDefault().post(new VerifyEvent("complete", pinV2Code, 3));
            } else {
                edPassword.setBackgroundResource(R.drawable.shape_rectangle_radius28_e02121);
                showToast(getString(R.string.set_pwd_set_not_match));
            }
        } else {
            EventBus.getDefault().post(new VerifyEvent("next", password, 3));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        closeKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isResumed() && isVisible()) {
            Logs.e("000---->>>");
            boolean biometricEnable = false;
            UserInfoModel userInfo = User.getUserInfo();
            // A null userInfo counts as biometrics off, so tv_touch_id stays hidden.
            if (userInfo != null) {
                biometricEnable = userInfo.isBiometricState();
            }
            if (mode == 5) {
                // Touch id is offered only when isNoneEnrolled is false and the user's biometric
                // state is on.
                if (!BiometricStatusHelper.isNoneEnrolled(getContext()) && biometricEnable) {
                    tvTouchId.setVisibility(View.VISIBLE);
                } else {
                    tvTouchId.setVisibility(View.GONE);
                }
                new DelayedExecutor().runDelayed(200, () -> openKeyboard());
                // Returning here keeps the later GONE from hiding tv_touch_id again; both paths
                // open the keyboard 200 ms after resume.
                return;
            }
            tvTouchId.setVisibility(View.GONE);
            new DelayedExecutor().runDelayed(200, () -> openKeyboardOnResume());

        }
    }

    public void setVerifyPassword(String verifyPassword) {
        this.verifyPassword = verifyPassword;
        Logs.e("--->>>mVerifyPassword");
    }

    public InputPassWordFragment(int mode, boolean isSettingPassword) {
        this.isSettingPassword = isSettingPassword;
        this.mode = mode;
    }

    public static InputPassWordFragment newInstance(int mode, boolean isSettingPassword) {
        InputPassWordFragment inputPassWordFragment = new InputPassWordFragment(mode, isSettingPassword);
        return inputPassWordFragment;

    }

    public InputPassWordFragment() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    private void openKeyboard() {
        KeyboardUtils.openKeybord(edPassword, mContext);
    }

    private void openKeyboardOnResume() {
        KeyboardUtils.openKeybord(edPassword, mContext);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        edPassword.setBackgroundResource(R.drawable.shape_rectangle_radius28_2242c1);
        // Six is the same minimum the confirm click enforces; below it the button only looks
        // dimmed, and clicks still reach the length check.
        if (s.length() >= 6) {
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
            btnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
        } else {
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
            btnConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.color_10FFFFFF));
        }
    }

    @BindView(R.id.toast)
    View toast;
    @BindView(R.id.tv_title)
    TextView tvToastTitle;

    /**
     * The fade runs only when the toast is gone; if it is already showing, just the text changes.
     */
    public void showToast(String message) {
        tvToastTitle.setText(message);
        ObjectAnimator anima = ObjectAnimator.ofFloat(toast, "alpha", 0f, 1f).setDuration(500);
        if(toast.getVisibility() == View.GONE){
            toast.setVisibility(View.VISIBLE);
            anima.start();
        }
        // This animator was never started when the toast was already showing, so its listener
        // never fires and the earlier two-second hide still applies; after start() the 500 ms fade
        // ends later, so the listener is still in time.
        anima.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (toast.getVisibility() == View.VISIBLE) {
                    new DelayedExecutor().runDelayed(2000, () -> hideToast());
                }
            }
            private void hideToast() {
                toast.setVisibility(View.GONE);
            }
        });
    }
}
