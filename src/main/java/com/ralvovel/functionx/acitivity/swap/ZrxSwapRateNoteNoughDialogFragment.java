/*
 * A blurred dialog that shows what the user pays and the minimum amount they get, both labelled
 * ETH. It offers two actions, get ETH or confirm. The chosen action is reported to the
 * OnActionListener passed at creation, and then the dialog dismisses itself whatever was tapped.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;

import com.ralvovel.common.utils.AmountConverter;

public class ZrxSwapRateNoteNoughDialogFragment extends BaseBlurDialogFragment {
    String amount;
    @BindView(R.id.tv_youpay)
    AppCompatTextView mTvYoupay;
    String minimumRate;
    @BindView(R.id.tv_Minimum_Rate)
    AppCompatTextView mTvMinimumRate;
    OnActionListener listener;


    public ZrxSwapRateNoteNoughDialogFragment(){
    }

    /**
     * The exchangeRate argument is stored as minimumRate and shown on the minimum line.
     */
    public ZrxSwapRateNoteNoughDialogFragment(String amount, String exchangeRate, OnActionListener listener){
        this.amount = amount;
        this.minimumRate = exchangeRate;
        this.listener = listener;
    }

    public static ZrxSwapRateNoteNoughDialogFragment newInstance(String amount, String exchangeRate, OnActionListener listener){
        ZrxSwapRateNoteNoughDialogFragment dialog = new ZrxSwapRateNoteNoughDialogFragment(amount,exchangeRate,listener);
        return dialog;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_zrxswap_fragment_deposit_tips;
    }

    @Override
    public void initView(View layoutView) {

    }

    @Override
    public void initData(){
        // The ETH suffix is fixed here and does not depend on any token passed in.
        mTvYoupay.setText(AmountConverter.formatAmount(amount)+" ETH");
        mTvMinimumRate.setText(AmountConverter.formatAmount(minimumRate)+" ETH");
    }
    /**
     * The confirm id comes from com.ralvovel.functionxTest.R. The annotation, the id check below
     * and the binding class all use that id, so they must change together.
     */
    @OnClick({R.id.tv_to_get_ETH, com.ralvovel.functionxTest.R.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        // A missing listener skips the callback, but the dialog still closes.
        if (id == com.ralvovel.functionxTest.R.id.btn_confirm) {
            if(listener != null){
                listener.onConfirm();
            }
        } else if (id == R.id.tv_to_get_ETH) {
            if(listener != null){
                listener.onGetEth();
            }
        }

        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // attached.
        this.dismiss();
    }

    /**
     * Callbacks for the two buttons, called only from onViewClicked.
     */
    public interface OnActionListener{
        public void onGetEth();
        public void onConfirm();
    }
}
