/*
 * Shows a blurred dialog hosting a VerifyIdentityView and passes its outcome on to an outside
 * VerifyCallback. setVerifyType and setDismissOnSuccess must be called before the dialog is shown.
 * initData reads those fields once, to choose how the view builds its fragments and whether
 * success closes the dialog. An inner callback forwards completion to the outside callback. The
 * onDismiss override notifies the outside callback on every dismissal, including back presses and
 * touches on the window background.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.fragment.InputPassWordFragment;
import com.ralvovel.functionx.view.VerifyIdentityView;

public class PublicVerifyIdentityDialogFragment extends BaseBlurDialogFragment {

    @BindView(R.id.v_verify)
    VerifyIdentityView vVerify;

    /**
     * Outside listener; it stays null when the no-argument constructor is used, and every result
     * is then dropped.
     */
    private VerifyIdentityView.VerifyCallback verifyCallback;
    private int verifyType;
    private boolean passwordMode;
    /**
     * Defaults to true, so a successful verification closes the dialog unless the caller turns
     * this off.
     */
    private boolean dismissOnSuccess = true;

    /**
     * The framework needs a no-argument constructor to recreate the fragment; an instance made
     * this way has no callback.
     */
    public PublicVerifyIdentityDialogFragment(){}

    public PublicVerifyIdentityDialogFragment(VerifyIdentityView.VerifyCallback verifyCallback, FragmentManager fragmentManager) {
        this.verifyCallback = verifyCallback;
    }

    /**
     * Receives touches on the decor view. On ACTION_UP, if the current page is an
     * InputPassWordFragment it is told about the outside touch first, and then the dialog closes.
     * Returning false leaves the event unconsumed.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP){
            Fragment fragment = vVerify.getFragment();
            if (fragment instanceof InputPassWordFragment){
                ((InputPassWordFragment)fragment).onTouchOutside();
            }
            dismiss();
        }
        return false;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_public_pay;
    }

    @Override
    public void initData() {
        // Registering the view as an observer lets it follow this fragment's lifecycle events.
        getLifecycle().addObserver(vVerify);
        // passwordMode chooses between addBiometricFragment and initFragments for verifyType;
        // either call runs before setupPager builds the pager.
        if (passwordMode){
            vVerify.addBiometricFragment(verifyType);
        }else {
            vVerify.initFragments(verifyType);
        }

        // The child fragment manager makes the pager's fragments belong to this dialog, so they go
        // away with it.
        vVerify.setupPager(getChildFragmentManager());
        vVerify.setOnVerifyIdentityCallBack(new VerifyIdentityView.VerifyCallback() {
            @Override
            public void onComplete(int verifyType, String password) {
                // The outside callback receives the result before the dismissal. When
                // dismissOnSuccess is true, the caller therefore gets onComplete and then
                // onDismiss, through the override below.
                if (verifyCallback != null){
                    verifyCallback.onComplete(verifyType, password);
                }
                if (dismissOnSuccess){
                    dismiss();
                }
            }

            @Override
            public void onDismiss() {
                // A dismiss request from the view closes the dialog; the onDismiss override below
                // then notifies the outside callback.
                dismiss();
            }
        });
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onBackClickListener() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (verifyCallback != null){
            verifyCallback.onDismiss();
        }
    }

    @Override
    public void setDialogStyle() {
        // The transparent background lets the layout's own shape show. ADJUST_RESIZE shrinks the
        // window when the keyboard opens. The window spans the full width, and its height wraps
        // the content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(mContext,android.R.color.transparent));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        PublicVerifyIdentityDialogFragment fragment = this;
        window.getDecorView().setOnTouchListener((v, e) -> fragment.handleTouch(v, e));
    }

    public void setVerifyType(int verifyType, boolean passwordMode) {
        this.verifyType = verifyType;
        this.passwordMode = passwordMode;
    }

    public void setDismissOnSuccess(boolean dismissOnSuccess) {
        this.dismissOnSuccess = dismissOnSuccess;
    }
}
