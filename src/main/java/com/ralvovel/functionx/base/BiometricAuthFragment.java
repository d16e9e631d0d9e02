/*
 * Puts encrypt and decrypt requests from subclasses behind a biometric prompt. requestEncrypt,
 * requestDecrypt and requestDecryptWithTag call authenticate with mode 3 or 5, and a successful
 * scan goes through processAuthResult to the abstract onCryptoResult. Errors and failures go to
 * showTouchIdDialog. When verifyEnabled is set, that method cancels the prompt on the second
 * counted failure and offers a dialog to retry or switch to PIN entry. cancelSignal, failCount and
 * verifyEnabled are shared by the prompt callbacks and that dialog.
 */
package com.ralvovel.functionx.base;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import androidx.core.os.CancellationSignal;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.encryption.PinCodeEncryption;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.R;

import javax.crypto.Cipher;

import biometric.BiometricHelper;
import biometric.PromptInfo;

public abstract class BiometricAuthFragment extends BaseFragment {
    /**
     * showTouchIdDialog reads and cancels this signal once verifyEnabled is set and the count
     * reaches 2, so a prompt must have been started by then.
     */
    public CancellationSignal cancelSignal;
    /**
     * Gates the fallback dialog: false by default, set by subclasses through setVerifyEnabled and
     * cleared again by restartAuth.
     */
    private boolean verifyEnabled;
    /**
     * Counts failures and errors that reach showTouchIdDialog while verifyEnabled is true; only
     * restartAuth resets it to 0.
     */
    public int failCount = 0;

    public void setVerifyEnabled(boolean verifyEnabled) {
        this.verifyEnabled = verifyEnabled;
    }

    /**
     * A new CancellationSignal per call means a signal canceled by an earlier dialog does not block this
     * prompt.
     */
    private void authenticate(int mode, String msg, String address) {
        cancelSignal = new CancellationSignal();
        BiometricHelper biometricHelper = new BiometricHelper(mActivity);
        PromptInfo promptInfo = new PromptInfo();
        biometricHelper.authenticate(promptInfo.build(), cancelSignal, new BiometricHelper.BiometricCallback() {
            @Override
            public void onSuccess(Cipher cipher) {
                Logs.e("onAuthenticationSucceeded ");
                processAuthResult(mode, msg, address);
            }

            @Override
            public void onError(int errCode, CharSequence errString) {
                Logs.e("onAuthenticationError  errorCode" + errCode + "-->>CharSequence" + errString);
                // The dialog is attempted only while the fragment is resumed and visible, but
                // onAuthError is reported in either case.
                if (isResumed() && isVisible()) {
                    showTouchIdDialog(mode, msg, address);
                }
                onAuthError(errString.toString());
            }

            @Override
            public void onHelp(int helpMsgId, CharSequence helpString) {
                Logs.e("onAuthenticationHelp  helpCode" + helpMsgId + "-->> CharSequence" + helpString);
            }

            @Override
            public void onFailed() {
                Logs.e("onAuthenticationFailed ");
                if (isResumed() && isVisible()) {
                    showTouchIdDialog(mode, msg, address);
                }
                // Plain failures carry no text, so subclasses receive an empty message here.
                onAuthError("");
            }
        });
    }

    public abstract void onAuthError(String message);

    /**
     * The dialog's cancel button lands here; clearing verifyEnabled means the new prompt cannot
     * bring the dialog back until a subclass calls setVerifyEnabled(true) again.
     */
    private void restartAuth(int mode, String msg, String address) {
        failCount = 0;
        verifyEnabled = false;
        authenticate(mode, msg, address);
        setPinInputVisible(false);
    }

    private void showPinInput() {
        setPinInputVisible(true);
    }

    /**
     * Empty hook; subclasses override it to show or hide their PIN entry, which the dialog's
     * switch button and restartAuth drive.
     */
    public void setPinInputVisible(boolean pinInputVisible) {

    }

    public void showTouchIdDialog(int mode, String msg, String address) {
        if (!verifyEnabled) {
            return;
        }
        // Example: the first counted failure leaves failCount at 1 and returns; the second makes
        // it 2 and goes on to the dialog.
        failCount++;
        if (failCount < 2) {
            return;
        }
        // Once the signal is canceled below, later callbacks for the same prompt return here
        // instead of showing a second dialog.
        if (cancelSignal.isCanceled()) {
            return;
        }
        // Stops the running prompt before the dialog appears; onPrepareDialog is an empty hook for
        // subclasses.
        cancelSignal.cancel();
        onPrepareDialog();
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.ic_touchid)
                .setIconBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_background_transparent))
                .setTitle(getString(R.string.code_msg_10015), -1, 20)
                .setMsg(getString(R.string.code_msg_10016))
                .isBack(false)
                .setNeutralButton(getString(R.string.cancel), 16, false, () -> restartAuth(mode, msg, address))
                .setPositiveButton(getString(R.string.name_switch), 18, true, () -> showPinInput()).setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE)
                .setOrientation(LinearLayout.HORIZONTAL)
                .show(getChildFragmentManager(), "");
    }

    public void onPrepareDialog() {

    }

    public void requestEncrypt(String msg) {
        authenticate(3, msg, "");
    }

    public void requestDecrypt(String msg) {
        authenticate(5, msg, "");
    }

    /**
     * With address "passV2" the message reaches onCryptoResult undecrypted; any other address
     * decrypts it as requestDecrypt does.
     */
    public void requestDecryptWithTag(String msg, String address) {
        authenticate(5, msg, address);
    }

    public abstract void onCryptoResult(int mode, String msg);

    // Mode 3 encrypts and mode 5 decrypts the message; "passV2" values are passed on unchanged.
    public void processAuthResult(int mode, String msg, String address) {
        // A mode other than 3 or 5 matches no case, so onCryptoResult is not called.
        switch (mode) {
            case 3:
                if (address.equals("passV2")) {
                    onCryptoResult(3, msg);
                } else {
                    onCryptoResult(3, PinCodeEncryption.getInstance().encryptString(msg));
                }
                break;
            case 5:
                if (address.equals("passV2")) {
                    onCryptoResult(5, msg);
                } else {
                    onCryptoResult(5, PinCodeEncryption.getInstance().decryptString(msg));
                }
                break;
        }
    }
}
