/*
 * Blurred dialog that shows a send amount and address and reports a press on pay. address and
 * amount are put into the text views only in initData. The pay button dismisses the dialog and
 * then calls the confirm listener if one is set. The back icon only dismisses it.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseNewBlurDialogFragment;
import com.ralvovel.functionx.R;

public class CrossChainLastTransferDialog extends BaseNewBlurDialogFragment {

    @BindView(R.id.tv_send_amount)
    AppCompatTextView tvSendAmount;
    @BindView(R.id.tv_send_address)
    AppCompatTextView tvSendAddress;

    private ConfirmListener confirmListener;

    private String address;

    private String amount;

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_cross_chain_last;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        tvSendAddress.setText(address);
        tvSendAmount.setText(amount);
    }

    @OnClick
    public void clickView(View view) {
        switch (view.getId()){
            case R.id.btn_pay:
                // The dialog is dismissed before the callback, so the listener runs while the
                // dialog is already closing.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            // Back closes the dialog without telling any listener.
            case R.id.img_back:
                dismiss();
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
