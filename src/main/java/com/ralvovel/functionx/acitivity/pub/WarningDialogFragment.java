/*
 * A blurred confirmation dialog with OK and cancel cards. Cancel only dismisses. For
 * WARNING_CREATE_WALLET_OUT, OK overwrites the "CreateLocalModel" preference with an empty string,
 * starts WelcomePageActivity and calls the listener. The OK path itself does not dismiss the
 * dialog.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.WelcomePageActivity;

public class WarningDialogFragment extends BaseBlurDialogFragment implements View.OnClickListener {
    public static WarningDialogFragment newInstance() {
        return new WarningDialogFragment();
    }

    public enum ACTION {
        WARNING_CREATE_WALLET_OUT,
    }

    /**
     * WARNING_CREATE_WALLET_OUT is the enum's only constant and nothing here changes action, so
     * the OK branch always takes that case.
     */
    private ACTION action = ACTION.WARNING_CREATE_WALLET_OUT;

    public WarningDialogFragment setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    private ConfirmListener listener;

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_warning;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // Both cards route into onClick, which tells them apart by view id.
        view.findViewById(R.id.cv_ok).setOnClickListener(this);
        view.findViewById(R.id.cv_cancel).setOnClickListener(this);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_ok:
                switch (action) {
                    case WARNING_CREATE_WALLET_OUT:
                        // Without a listener, OK does nothing at all: no preference write and no
                        // navigation.
                        if (listener != null) {
                            PreferencesUtil.saveStringData(mContext, "CreateLocalModel", "");
                            startActivity(new Intent(mContext, WelcomePageActivity.class));
                            listener.onConfirm();
                        }
                        break;
                }
                break;
            case R.id.cv_cancel:
                dismiss();
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();

    }
}
