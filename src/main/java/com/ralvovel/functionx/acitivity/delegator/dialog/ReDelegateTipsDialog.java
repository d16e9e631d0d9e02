/*
 * Shows a redelegation confirmation with a single string resource and reports a confirm tap to an
 * optional listener. The message id comes from the constructor or newInstance. It is written to
 * the saved state and read back in onCreate, so the text survives recreation. The listener is not
 * saved, which is why clickView checks it for null. initView sets the text, and the blur engine is
 * switched off.
 */
package com.ralvovel.functionx.acitivity.delegator.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

public class ReDelegateTipsDialog extends BaseBlurDialogFragment {
    private OnConfirmListener callback;

    /**
     * A fragment recreated by the framework comes through this constructor. messageResId is read
     * back from the saved state in onCreate; callback stays null.
     */
    public ReDelegateTipsDialog() {
    }

    /**
     * String resource id passed straight to setText; it stays 0 after a default construction with
     * no saved state.
     */
    private int messageResId;

    public ReDelegateTipsDialog(int messageResId, OnConfirmListener callback) {
        this.messageResId = messageResId;
        this.callback = callback;
    }


    public static ReDelegateTipsDialog newInstance(int messageResId, OnConfirmListener callback) {
        return new ReDelegateTipsDialog(messageResId, callback);
    }

    @OnClick
    public void clickView(View v) {
        switch (v.getId()) {
            // Dismissal runs before the callback, and a restored dialog has no listener, so it
            // simply closes.
            case R.id.btn_ok:
                this.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;

            case R.id.btn_cancel:
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation savedInstanceState is null and the constructor's value is kept.
        if (savedInstanceState != null) {
            messageResId = savedInstanceState.getInt("messageResId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putInt("messageResId", messageResId);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_redelegate_tips;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // The text view is looked up here because the binding class wires only clicks.
        AppCompatTextView tvDelegateTips = view.findViewById(R.id.tv_delegate_tips);
        tvDelegateTips.setText(messageResId);
    }

    @Override
    public boolean isBlurEngine() {
        return false;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
