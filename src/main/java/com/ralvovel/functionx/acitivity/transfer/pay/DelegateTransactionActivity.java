package com.ralvovel.functionx.acitivity.transfer.pay;

import android.view.View;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.functionx.R;

/**
 * Shows separate from and to rows and sets the pay button label from the FX message type.
 */
public class DelegateTransactionActivity extends BasePayTransactionActivity {

    @Override
    public void addToItem() {
        addBottomItem("from", mContext.getString(R.string.from), getFromAddressText());
        addBottomItem("to", mContext.getString(R.string.to), getToAddressOrName());
    }

    @Override
    protected void initData() {
        // super.initData must run first because it creates the "total" row hidden below.
        // Withdraw-reward keeps the default button text.
        super.initData();
        FunctionXTransationData fxTransationData = payTransaction.getPayTransactionData().getNoneTransationData();
        if (fxTransationData.getFxData().getMsgType() == MsgType.MSG_UNDELEGATE) {
            itemViews.get("total").setVisibility(View.GONE);
            btnPay.setText(R.string.fx_delegator_undelegate);
        } else if (fxTransationData.getFxData().getMsgType() == MsgType.MSG_BEGIN_REDELEAGTE) {
            btnPay.setText(R.string.redelegate);
            itemViews.get("total").setVisibility(View.GONE);
        } else if (fxTransationData.getFxData().getMsgType() == MsgType.MSG_WITHDRAW_DELEGATION_REWARD) {
            itemViews.get("total").setVisibility(View.GONE);
        } else {
            btnPay.setText(R.string.broadcasttx_delegate);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the activity is removed from ActivityManager's stack
        // last.
        ActivityManager.getInstance().popActivity(this);
    }
}
