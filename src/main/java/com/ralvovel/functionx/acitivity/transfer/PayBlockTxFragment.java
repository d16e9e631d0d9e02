/*
 * Progress page shown while a payment is sent. It starts a marquee and writes a title and subtitle
 * chosen by the transfer action, and it passes hide presses to a CreateUserPresenter. An approve
 * shows the symbol of the token being bought. A transaction shows the sell and buy amounts, each
 * scaled by its own decimals and followed by its symbol. The marquee runs from initData until
 * onDestroy.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import listener.CreateUserPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.InstructionsView;

import com.ralvovel.common.utils.AmountConverter;

public class PayBlockTxFragment extends BaseFragment {
    @BindView(R.id.tv_block_title)
    AppCompatTextView tvTvBlockTitle;
    @BindView(R.id.tv_block_sub_title)
    AppCompatTextView tvBlockSubTitle;

    @BindView(R.id.inst_marquee)
    InstructionsView instMarquee;

    PayTransactionModel payTransaction;

    private CreateUserPresenter listener;

    /**
     * Keeps the host's payment model for initData and the presenter for the hide button.
     */
    public PayBlockTxFragment(PayTransactionModel payTransaction, CreateUserPresenter listener) {
        this.payTransaction = payTransaction;
        this.listener = listener;
    }

    public static PayBlockTxFragment newInstance(PayTransactionModel payTransaction, CreateUserPresenter listener) {
        return new PayBlockTxFragment(payTransaction, listener);
    }

    @OnClick
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_hide:
                // With AllPayBlockActivity as host, hide posts a HIDE event and closes the screen.
                listener.onHide();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_block_tx;
    }

    @Override
    protected void initData() {
        instMarquee.startAnimation();
        AmountModel amountModel = payTransaction.getTransactionShowData().getAmount();
        // Actions with no matching case keep whatever title and subtitle the layout already holds.
        switch (payTransaction.getTransferAction()){
            case ZRX_APPROVE:
                // For an approve, both lines format the buy symbol into their strings.
                tvTvBlockTitle.setText(String.format(getString(R.string.ox_approve_wait_title),amountModel.getBuySymbol()));
                tvBlockSubTitle.setText(String.format(getString(R.string.ox_approve_wait_subtitle),amountModel.getBuySymbol()));
                break;
            case ZRX_TRANSACTION:
                tvTvBlockTitle.setText(R.string.ox_transaction_title);
                // The sell side uses getDecimals and the buy side uses getBuyDecimals, so each
                // amount is scaled by its own token's decimals.
                String sellAmount = AmountConverter.formatAmount(AmountConverter.toDecimal(amountModel.getSellAmount(),amountModel.getDecimals()).toPlainString());
                String buyAmount = AmountConverter.formatAmount(AmountConverter.toDecimal(amountModel.getBuyAmount(),amountModel.getBuyDecimals()).toPlainString());
                // The subtitle puts the sell amount first and the buy amount second, each followed
                // by its symbol.
                tvBlockSubTitle.setText(String.format(getString(R.string.ox_transaction_subtitle), sellAmount + " " + amountModel.getSellSymbol(), buyAmount + " " + amountModel.getBuySymbol()));
                break;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the marquee started in initData.
        instMarquee.stopAnimation();
    }
}
