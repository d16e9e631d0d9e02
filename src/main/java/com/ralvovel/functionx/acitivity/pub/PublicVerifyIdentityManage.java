/*
 * A builder-style helper: chained setters collect verification settings, and showDialog creates a
 * PublicVerifyIdentityDialogFragment that carries them. Settings are copied into a new dialog on
 * each show, so later setter calls only affect the next dialog. As a LifecycleObserver it closes a
 * visible dialog on ON_PAUSE. This works only once it has been added to a Lifecycle, and nothing
 * here does that.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralvovel.functionx.view.VerifyIdentityView;

public class PublicVerifyIdentityManage implements LifecycleObserver {

    private FragmentManager fragmentManager;
    private int verifyType;
    private boolean passwordMode;
    private boolean dismissOnSuccess = true;
    /**
     * The last dialog created. showDialog keeps it to avoid opening a second dialog over a visible
     * one, and onPause keeps it so it can close it.
     */
    private PublicVerifyIdentityDialogFragment dialogFragment;

    private VerifyIdentityView.VerifyCallback verifyCallback;

    public static PublicVerifyIdentityManage create(){
        return new PublicVerifyIdentityManage();
    }

    /**
     * Dismisses only when a dialog exists and is on screen, so a pause with nothing shown does
     * nothing.
     */
    private void dismissDialog(){
        if (dialogFragment != null){
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()){
                dialogFragment.dismiss();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        dismissDialog();
    }

    // 验证结果回调
    public PublicVerifyIdentityManage setVerifyCallback(VerifyIdentityView.VerifyCallback verifyCallback){
        this.verifyCallback = verifyCallback;
        return this;
    }
    // Fragment管理Manager
    public PublicVerifyIdentityManage setFragmentManager(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
        return this;
    }
    // 验证的类型
    public PublicVerifyIdentityManage setVerifyType(int verifyType){
        this.verifyType = verifyType;
        return this;
    }

    /**
     * Handed on to the dialog, where true selects addBiometricFragment instead of initFragments.
     */
    public PublicVerifyIdentityManage setPasswordMode(boolean passwordMode){
        this.passwordMode = passwordMode;
        return this;
    }

    // 验证成功后是否自动关闭Dialog
    public PublicVerifyIdentityManage setDismissOnSuccess(boolean dismissOnSuccess){
        this.dismissOnSuccess = dismissOnSuccess;
        return this;
    }

    public void show(){
        showDialog();
    }

    public void showDialog(){
        // If the previous dialog is still on screen, this returns and the current settings are not
        // applied.
        Dialog dialog = dialogFragment == null ? null : dialogFragment.getDialog();
        if (dialog != null && dialog.isShowing()){
            return;
        }
        // fragmentManager must be set before this call; the dialog is shown through it under the
        // tag "VerifyIdentity".
        dialogFragment = new PublicVerifyIdentityDialogFragment(verifyCallback, fragmentManager);
        dialogFragment.setVerifyType(verifyType, passwordMode);
        dialogFragment.setDismissOnSuccess(dismissOnSuccess);

        dialogFragment.show(fragmentManager, "VerifyIdentity");
    }


}
