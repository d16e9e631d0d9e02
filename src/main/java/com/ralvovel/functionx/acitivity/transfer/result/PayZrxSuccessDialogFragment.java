package com.ralvovel.functionx.acitivity.transfer.result;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.swap.SwapToastWindow;
import com.ralvovel.functionx.model.PayTransactionModel;

import com.ralvovel.common.utils.AmountConverter;
import com.ralvovel.functionx.acitivity.swap.trade.ChainConstants;

public class PayZrxSuccessDialogFragment extends BaseBlurDialogFragment {
    private PayTransactionModel transactionModel;
    private TransationResult transactionResult;
    private ResultListener listener;
    private final Handler handler = new Handler();
    @BindView(R.id.top_view)
    TextView mTopView;
    @BindView(R.id.cv_cancel)
    CardView cvCancel;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout layoutBaseShadow;
    @BindView(R.id.cv_ok)
    CardView cvOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public interface ResultListener {
        void onCancelClick();

        void onOkClick();
    }

    public PayZrxSuccessDialogFragment() {
    }

    public PayZrxSuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        this.transactionModel = payTransactionModel;
        this.transactionResult = transationResult;
    }

    public PayZrxSuccessDialogFragment(PayTransactionModel payTransactionModel, TransationResult transationResult, ResultListener resultListener) {
        this.transactionModel = payTransactionModel;
        this.transactionResult = transationResult;
        this.listener = resultListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated through the no-argument constructor, the models come back from the saved
        // state; the listener does not, and its buttons then do nothing.
        if (transactionModel == null) {
            transactionModel = (PayTransactionModel) savedInstanceState.getSerializable("key_data1");
        }
        if (transactionResult == null) {
            transactionResult = (TransationResult) savedInstanceState.getSerializable("key_data2");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_data1", transactionModel);
        outState.putSerializable("key_data2", transactionResult);
    }

    public static PayZrxSuccessDialogFragment newInstance(PayTransactionModel payTransactionModel, TransationResult transationResult) {
        return new PayZrxSuccessDialogFragment(payTransactionModel, transationResult);
    }

    public static PayZrxSuccessDialogFragment newInstanceWithListener(PayTransactionModel payTransactionModel, TransationResult transationResult, ResultListener resultListener) {
        return new PayZrxSuccessDialogFragment(payTransactionModel, transationResult, resultListener);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_pay_zrx_success;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(final View view) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AmountModel amount = PayZrxSuccessDialogFragment.this.transactionModel.getTransactionShowData().getAmount();
                String sellText = AmountConverter.formatAmount(AmountConverter.toDecimal(amount.getSellAmount(), amount.getDecimals()).toPlainString());
                String buyText = AmountConverter.formatAmount(AmountConverter.toDecimal(amount.getBuyAmount(), amount.getBuyDecimals()).toPlainString());
                new SwapToastWindow(view.getContext(), PayZrxSuccessDialogFragment.this.mTopView, ChainConstants.explorerUrl + PayZrxSuccessDialogFragment.this.transactionResult.getHash(), String.format(PayZrxSuccessDialogFragment.this.getString(R.string.ox_transaction_subtitle), sellText + " " + amount.getSellSymbol(), buyText + " " + amount.getBuySymbol()), PayZrxSuccessDialogFragment.this.mContext.getResources().getString(R.string.ox_transaction_completed));
            }
        }, 500L);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onBackClickListener() {
        super.onBackClickListener();
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cv_cancel) {
            ResultListener resultListener = this.listener;
            if (resultListener != null) {
                resultListener.onCancelClick();
            }
        } else if (id == R.id.cv_ok && this.listener != null) {
            this.listener.onOkClick();
        }
    }
}
