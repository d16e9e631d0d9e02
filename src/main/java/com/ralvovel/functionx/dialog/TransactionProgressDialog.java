/*
 * Shows a blurred dialog with a large loading indicator while a transaction runs, and passes the
 * user's choice to a listener. The base class inflates the layout named by getLayoutViewId.
 * initView makes the indicator visible and dismiss hides it again. Button clicks reach clickView
 * through the generated binding.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseNewBlurDialogFragment;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;

public class TransactionProgressDialog extends BaseNewBlurDialogFragment {

    @BindView(R.id.big_loading)
    LoadingView bigLoading;

    /**
     * Null when the no-argument constructor is used, in which case both buttons only dismiss the
     * dialog.
     */
    private ProgressListener listener;

    public TransactionProgressDialog() {

    }

    public TransactionProgressDialog(ProgressListener progressListener) {
        listener = progressListener;
    }

    public static TransactionProgressDialog newInstance(ProgressListener progressListener) {
        return new TransactionProgressDialog(progressListener);
    }

    @OnClick
    public void clickView(View view) {
        switch (view.getId()) {
            // Continue closes the dialog before notifying, whereas close notifies first and then
            // dismisses.
            case R.id.btn_continue: {
                dismiss();
                if (listener != null) {
                    listener.onContinue();
                }
            }
            break;
            case R.id.iv_close: {
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
            }
            break;
            default:
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        bigLoading.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_transaction_progress;
    }

    @Override
    public void initView(View view) {
        bigLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    public interface ProgressListener {
        void onContinue();

        void onClose();
    }
}
