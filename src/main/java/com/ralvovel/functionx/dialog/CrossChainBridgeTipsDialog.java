/*
 * Blurred tip dialog over layout dialog_cross_chain_bridge_tips with a confirm button and a close
 * icon. Both dismiss the dialog, and confirm then calls the OnConfirmListener passed to
 * newInstance.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;

import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

public class CrossChainBridgeTipsDialog extends BaseBlurDialogFragment {

    /**
     * Null when the dialog is built through the no-argument constructor, as the fragment framework
     * does when it recreates it; in that case confirm only dismisses.
     */
    private OnConfirmListener listener;

    public static CrossChainBridgeTipsDialog newInstance(OnConfirmListener listener) {
        CrossChainBridgeTipsDialog crossChainBridgeTipsDialog = new CrossChainBridgeTipsDialog(
                listener
        );
        return crossChainBridgeTipsDialog;
    }

    public CrossChainBridgeTipsDialog() {

    }

    public CrossChainBridgeTipsDialog(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_cross_chain_bridge_tips;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @OnClick( {
            R.id.btn_cross_chain_ok,
            R.id.iv_close
    })
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_cross_chain_ok:
                // dismiss runs before the callback, so the listener acts after the dialog has been
                // asked to close.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
