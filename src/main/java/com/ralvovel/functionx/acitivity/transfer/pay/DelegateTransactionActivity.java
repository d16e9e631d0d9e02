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
            hideTotal();
            btnPay.setText(R.string.fx_delegator_undelegate);
        } else if (fxTransationData.getFxData().getMsgType() == MsgType.MSG_BEGIN_REDELEAGTE) {
            btnPay.setText(R.string.redelegate);
            hideTotal();
        } else if (fxTransationData.getFxData().getMsgType() == MsgType.MSG_WITHDRAW_DELEGATION_REWARD) {
            hideTotal();
        } else {
            btnPay.setText(R.string.broadcasttx_delegate);
        }
    }

    /**
     * Hides the total row with its amount: the amount's text, already set, is laid out once it
     * has a width, and asks again on every pass while it has none, as in a hidden row.
     */
    private void hideTotal() {
        View total = itemViews.get("total");
        total.setVisibility(View.GONE);
        total.findViewById(R.id.transerDigital).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the activity is removed from ActivityManager's stack
        // last.
        ActivityManager.getInstance().popActivity(this);
    }
}
