/*
 * Shows a deprecated cross-chain delegation tip with the source and target coin descriptions, a
 * balance label for the target coin, a compactly formatted amount and a descriptive paragraph. Its
 * views come from the companion _ViewBinding class. initView then fills them from toCoin, fromCoin
 * and amount. The confirm button closes the dialog and then notifies callback, while the close
 * icon only closes it.
 */
package com.ralvovel.functionx.acitivity.delegator.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;

import app.helper.NumberFormatter;

@Deprecated
public class CrossChainDelegateTipsDialog extends BaseBlurDialogFragment {
    private OnConfirmListener callback;

    @BindView(R.id.tv_chain)
    AppCompatTextView tvChain;
    @BindView(R.id.tv_chain_from)
    AppCompatTextView tvChainFrom;
    @BindView(R.id.tv_decs)
    AppCompatTextView tvDecs;
    @BindView(R.id.tv_ethfx_balance)
    AppCompatTextView tvEthfxBalance;
    @BindView(R.id.tv_delegate_balance_tips_1)
    AppCompatTextView tv_delegate_balance_tips_1;
    @BindView(R.id.tv_delegate_balance_tips_2)
    AppCompatTextView tv_delegate_balance_tips_2;

    private Coin toCoin;
    private Coin fromCoin;
    private String amount;

    /**
     * Both handled ids dismiss the dialog, and only the confirm button also calls callback, which
     * is not null-checked, so it must be set before that button can be tapped.
     */
    @OnClick
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.btn_cross_chain_ok:
                this.dismiss();
                callback.onConfirm();
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_cross_chain_delegate_tips;
    }

    @Override
    public void initData() {

    }

    /**
     * toCoin, fromCoin and amount are dereferenced directly, so all three must be set before the
     * view is built; both balance tips receive identical text.
     */
    @Override
    public void initView(View view) {
        tvChain.setText(toCoin.getDescribe());
        tvChainFrom.setText(fromCoin.getDescribe());
        tv_delegate_balance_tips_1.setText(toCoin.getSymbol() + " " + getString(R.string.balance));
        tv_delegate_balance_tips_2.setText(toCoin.getSymbol() + " " + getString(R.string.balance));
        // The raw amount string is formatted together with toCoin's decimals, so the amount is
        // read against the target coin's scale.
        tvEthfxBalance.setText(NumberFormatter.formatCompactAmount(toCoin.getDecimals(), amount));
        // Symbol and description are passed twice in that order, giving the format string four
        // arguments.
        tvDecs.setText(String.format(getResources().getString(R.string.smart_cs_desc2),
                toCoin.getSymbol(), toCoin.getDescribe(),
                toCoin.getSymbol(), toCoin.getDescribe()));
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
