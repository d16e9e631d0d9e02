package com.ralvovel.functionx.acitivity.transfer.result;

import android.content.Intent;
import android.os.Bundle;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.functionx.acitivity.delegator.DelegateActivity;
import com.ralvovel.functionx.acitivity.delegator.MyDelegatorsActivity;
import com.ralvovel.functionx.acitivity.delegator.RewardsActivity;
import com.ralvovel.functionx.acitivity.delegator.UnDelegateActivity;
import com.ralvovel.functionx.acitivity.delegator.ValidatorOverviewActivity;
import com.ralvovel.functionx.acitivity.delegator.ValidatorsActivity;
import com.ralvovel.functionx.model.PayTransactionModel;

public class DelegationPaySuccessDialogFragment extends BasePaySuccessDialogFragment {
    private PayTransactionModel payModel;

    public DelegationPaySuccessDialogFragment() {
    }

    public DelegationPaySuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        super(payTransactionModel, transationResult, null, null);
        this.payModel = payTransactionModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated through the no-argument constructor, the model is the one the base class read
        // back from the saved state.
        if (payModel == null) {
            payModel = super.payModel;
        }
    }

    public static DelegationPaySuccessDialogFragment create(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        return new DelegationPaySuccessDialogFragment(payTransactionModel, transationResult);
    }

    public DelegationPaySuccessDialogFragment setDismissible(boolean dismissible) {
        return this;
    }

    public void popDelegationActivities() {
        switch (this.payModel.getPayTransactionData().getNoneTransationData().getFxData().getMsgType()) {
            case MSG_BEGIN_REDELEAGTE:
            case MSG_DELEGATE:
                ActivityManager.getInstance().popActivity(ValidatorsActivity.class);
                ActivityManager.getInstance().popActivity(ValidatorOverviewActivity.class);
                ActivityManager.getInstance().popActivity(DelegateActivity.class);
                ActivityManager.getInstance().popActivity(UnDelegateActivity.class);
                ActivityManager.getInstance().popActivity(RewardsActivity.class);
                if (!ActivityManager.getInstance().getStackActivity(MyDelegatorsActivity.class)) {
                    Intent intent = new Intent(getActivity(), MyDelegatorsActivity.class);
                    intent.putExtra("key_data", this.payModel.getCoin());
                    startActivity(intent);
                    return;
                }
                return;
            case MSG_UNDELEGATE:
            case MSG_WITHDRAW_DELEGATION_REWARD:
                ActivityManager.getInstance().popActivity(ValidatorsActivity.class);
                ActivityManager.getInstance().popActivity(ValidatorOverviewActivity.class);
                ActivityManager.getInstance().popActivity(DelegateActivity.class);
                ActivityManager.getInstance().popActivity(UnDelegateActivity.class);
                ActivityManager.getInstance().popActivity(RewardsActivity.class);
                return;
            default:
                return;
        }
    }

    @Override
    public void handleBack() {
        super.handleBack();
        popDelegationActivities();
    }

    @Override
    public void handleDone() {
        super.handleDone();
        popDelegationActivities();
    }

    @Override
    public void showAmount() {
        if (this.payModel.getPayTransactionData().getNoneTransationData().getFxData().getMsgType() == MsgType.MSG_WITHDRAW_DELEGATION_REWARD) {
            this.tvDigitalBalance.setText(this.payModel.getTransactionShowData().getAmount().getAmount());
        } else {
            super.showAmount();
        }
    }
}
