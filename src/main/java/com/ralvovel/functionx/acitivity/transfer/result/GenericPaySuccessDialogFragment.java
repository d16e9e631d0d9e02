package com.ralvovel.functionx.acitivity.transfer.result;

import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.functionx.model.PayTransactionModel;

public class GenericPaySuccessDialogFragment extends BasePaySuccessDialogFragment {
    public GenericPaySuccessDialogFragment() {
    }

    public GenericPaySuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        super(payTransactionModel, transationResult, null, null);
    }

    public static GenericPaySuccessDialogFragment create(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        return new GenericPaySuccessDialogFragment(payTransactionModel, transationResult);
    }

    @Override
    public void handleBack() {
        super.handleBack();
    }

    @Override
    public void handleDone() {
    }
}
