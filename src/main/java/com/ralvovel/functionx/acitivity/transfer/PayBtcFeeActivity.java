/*
 * Lets the user pick one of three bitcoin fee tiers for a pending payment, and checks that the
 * on-chain balance covers the payment before going on. initView parses the PayTransactionModel
 * from the "key_data" extra. initData reads that model, fills in the three tier rows and selects
 * the middle tier. Every tier click goes through applyFeeState, which stores the tier's rate in
 * feeRate and calls refreshAmountView. That method recomputes the fee as rate times baseFee, shows
 * it as a token and a fiat amount, and then shows either the OK button or the insufficient-balance
 * panel. OK writes that fee back into the model and passes the model, again as JSON, to
 * BasePayTransactionActivity.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;
import com.ralvovel.functionx.enums.FeeState;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.AppCompatChangeTextView;

import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;
import app.helper.StatusBarHelper;
import app.helper.TimeFormatter;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

public class PayBtcFeeActivity extends BasePayAnimActivity {

    /**
     * Multiplier of the selected tier, set only by applyFeeState; it stays null until the
     * applyFeeState call at the end of initData.
     */
    private String feeRate;
    /**
     * Fee read from the bitcoin transaction data when the screen opens. Every tier's fee is
     * feeRate times this value, and it is not reassigned when OK stores the new fee in the model.
     */
    private String baseFee;
    /**
     * Parsed in initView, then changed by the OK click and serialized again for the next screen.
     */
    private PayTransactionModel payTransaction;

    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    @BindView(R.id.tv_legal_amount)
    AppCompatChangeTextView tvLegalAmount;
    @BindView(R.id.tv_digital_amount)
    AppCompatTextView tvDigitalAmount;
    @BindView(R.id.tv_fast_gw)
    AppCompatTextView tvFastGw;
    @BindView(R.id.tv_normal_gw)
    AppCompatTextView tvNormalGw;
    @BindView(R.id.tv_slow_gw)
    AppCompatTextView tvSlowGw;
    @BindView(R.id.iv_slow)
    ImageView ivSlow;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.iv_fast)
    ImageView ivFast;
    @BindView(com.ralvovel.functionxTest.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(R.id.tv_tips2)
    AppCompatTextView tvTips2;

    @BindView(R.id.tv_fast_timer)
    TextView tvFastTimer;
    @BindView(R.id.tv_normal_timer)
    TextView tvNormalTimer;
    @BindView(R.id.tv_low_timer)
    TextView tvLowTimer;

    /**
     * Tier rates and times taken from the model; initData reads it before any tier is applied.
     */
    private FeeBen txFee;

    @BindView(R.id.tv_fee_option)
    AppCompatButton tvFeeOption;
    @BindView(R.id.v_top_seat)
    View vTopSeat;
    @BindView(R.id.ll_button_margin)
    LinearLayout llButtonMargin;

    /**
     * Shared handler for the six click targets wired in the view binding. Back and cancel both
     * leave through onBackPressed, so the BACK event is posted in both cases.
     */
    @OnClick({R.id.btn_ok, R.id.layout_back, R.id.layout_slow, R.id.layout_normal, R.id.layout_fast, R.id.btn_cancle})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
            case R.id.btn_cancle:
                onBackPressed();
                break;
            case R.id.btn_ok:
                // The fee is recomputed from the current feeRate when OK is pressed, and the same
                // string goes into both the display data and the bitcoin data, so the two agree.
                String newFee = multiplyFee(feeRate, baseFee);
                payTransaction.getTransactionShowData().setFee(newFee.toString());
                payTransaction.getPayTransactionData().getBitcoinTransationData().setFee(newFee);
                Intent intent = new Intent(mContext, BasePayTransactionActivity.class);
                intent.putExtra("key_data",
                        GsonUtils.toJson(payTransaction));
                // The next screen gets a full JSON copy of the updated model, and this screen
                // finishes once the scene transition completes.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                finishAfterTransition();
                break;
            case R.id.layout_slow:
                applyFeeState(FeeState.SLOW);
                break;
            case R.id.layout_normal:
                applyFeeState(FeeState.NORMAL);
                break;
            case R.id.layout_fast:
                applyFeeState(FeeState.FAST);
                break;
        }
    }

    @Override
    protected void initData() {

        // baseFee has to be read first because the tier rows below and applyFeeState all multiply
        // by it.
        baseFee = payTransaction.getPayTransactionData().getBitcoinTransationData().getFee();
        txFee = payTransaction.getTxFee();

        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);

        // The slow row shows the standard time, normal shows the fast time and fast shows the
        // rapid time; the amount rows use the same mapping.
        tvLowTimer.setText(TimeFormatter.formatMinutes(txFee.getStandardTime()));
        tvNormalTimer.setText(TimeFormatter.formatMinutes(txFee.getFastTime()));
        tvFastTimer.setText(TimeFormatter.formatMinutes(txFee.getRapidTime()));

        // Each row shows rate times baseFee; for example, a rate of 2 on a base of 1500 gives
        // 3000, which is then formatted with bitcoin's decimals and symbol.
        tvFastGw.setText(NumberFormatter.formatTokenAmount(Coin.BITCOIN.getDecimals(), multiplyFee(txFee.getRapid(), baseFee)) + " " + Coin.BITCOIN.getSymbol());
        tvNormalGw.setText(NumberFormatter.formatTokenAmount(Coin.BITCOIN.getDecimals(), multiplyFee(txFee.getFast(), baseFee)) + " " + Coin.BITCOIN.getSymbol());
        tvSlowGw.setText(NumberFormatter.formatTokenAmount(Coin.BITCOIN.getDecimals(), multiplyFee(txFee.getStandard(), baseFee)) + " " + Coin.BITCOIN.getSymbol());

        // Normal is the default tier, and this call also sets feeRate and runs the first balance
        // check.
        applyFeeState(FeeState.NORMAL);
    }

    @Override
    protected void initView() {
        // initData dereferences payTransaction, so this parse has to run before initData.
        payTransaction = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        tvFeeOption.setVisibility(View.GONE);
        StatusBarHelper.fitStatusBar(mContext, vTopSeat);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_pay_estimate_fee;
    }



    /**
     * BigDecimal keeps the product exact, then trailing zeros are stripped and the result is
     * printed without an exponent. For example, 1.5 × 1000 gives 1500.0, which strips to 1.5E+3
     * and prints as 1500. A null or non-numeric argument throws.
     */
    private String multiplyFee(String feeRate, String baseFee) {
        return new BigDecimal(feeRate)
                .multiply(new BigDecimal(baseFee))
                .stripTrailingZeros().toPlainString();
    }

    /**
     * Compares the chain balance with the sent amount plus the raw fee, so a balance exactly equal
     * to the total counts as enough. The raw fee is the unconverted multiplyFee result.
     */
    private void refreshAmountView() {
        AmountModel sendAmountModel = payTransaction.getTransactionShowData().getAmount();
        String fee = multiplyFee(feeRate, baseFee);
        // The fee is converted with bitcoin's decimals and then formatted to 8 places for the
        // token label.
        String newAmount = NumberFormatter.toPlainTokenAmount(Coin.BITCOIN.getDecimals(), fee);
        String newAmountSymbol = NumberFormatter.formatWithDecimals(newAmount, 8);
        String sendAmount = sendAmountModel.getAmount();
        String totalAmount = new BigDecimal(sendAmount).add(new BigDecimal(fee)).toPlainString();
        // the chain balance has to cover the sent amount plus the fee
        if (new BigDecimal(payTransaction.getChainAmount()).compareTo(new BigDecimal(totalAmount)) >= 0) {
            layoutError.setVisibility(View.GONE);
            tvDigitalAmount.setText(newAmountSymbol + " " + Coin.BITCOIN.getSymbol());
            btnOk.setVisibility(View.VISIBLE);
        } else {
            showInsufficientBalance();
            btnOk.setVisibility(View.GONE);
        }

        // The fiat value is refreshed in both branches, from the converted fee.
        updateLegalAmount(NumberFormatter.toPlainTokenAmount(Coin.BITCOIN.getDecimals(), fee));

        // The token label is set here whichever branch ran.
        tvDigitalAmount.setText(newAmountSymbol + " " + Coin.BITCOIN.getSymbol());
    }

    /**
     * Lifts the button row above the error panel, using the panel height plus DensityUtils.dp2px
     * of 40. The result only makes sense after layout, because the panel's height is 0 until it
     * has been measured.
     */
    private void adjustButtonMargin( ) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llButtonMargin.getLayoutParams();
        params.bottomMargin = layoutError.getHeight() + DensityUtils.dp2px(mContext , 40.0F);
        llButtonMargin.setLayoutParams(params);
    }

    /**
     * The checkmark shows only on the chosen tier; the other two become INVISIBLE rather than
     * GONE, so the rows keep their space. The method ends with refreshAmountView so the displayed
     * amounts always follow feeRate.
     */
    private void applyFeeState(FeeState setFeeState) {
        switch (setFeeState) {
            case SLOW:
                ivSlow.setVisibility(View.VISIBLE);
                ivNormal.setVisibility(View.INVISIBLE);
                ivFast.setVisibility(View.INVISIBLE);

                feeRate = txFee.getStandard();
                break;
            case NORMAL:
                ivSlow.setVisibility(View.INVISIBLE);
                ivNormal.setVisibility(View.VISIBLE);
                ivFast.setVisibility(View.INVISIBLE);

                feeRate = txFee.getFast();
                break;
            case FAST:
                ivSlow.setVisibility(View.INVISIBLE);
                ivNormal.setVisibility(View.INVISIBLE);
                ivFast.setVisibility(View.VISIBLE);

                feeRate = txFee.getRapid();
                break;
        }

        refreshAmountView();
    }


    /**
     * Called only from refreshAmountView when the balance falls short of amount plus fee.
     */
    private void showInsufficientBalance() {
        layoutError.setVisibility(View.VISIBLE);
        try {
            // Posted so that adjustButtonMargin runs after the newly visible panel has been laid
            // out and has a real height.
            layoutError.post(() -> adjustButtonMargin());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AmountModel sendAmountModel = payTransaction.getTransactionShowData().getAmount();
        String fee = multiplyFee(feeRate, baseFee);
        String currentFeeStr = NumberFormatter.formatWithDecimals(
                NumberFormatter.toPlainTokenAmount(Coin.BITCOIN.getDecimals(), fee), 8);
        String amount = sendAmountModel.getAmount();
        String balance = payTransaction.getChainAmount();
        balance = NumberFormatter.formatTokenAmount(Coin.BITCOIN.getDecimals(), balance);
        // The total is the amount plus the raw fee, matching the check in refreshAmountView, and
        // is then formatted with bitcoin's decimals.
        String totalAmount = new BigDecimal(amount).add(new BigDecimal(fee)).toPlainString();
        totalAmount = NumberFormatter.formatTokenAmount(Coin.BITCOIN.getDecimals(), totalAmount);
        tvTips1.setText(String.format(getString(R.string.total_balance_1),
                totalAmount + " " + Coin.BITCOIN.getSymbol(), currentFeeStr + " " + Coin.BITCOIN.getSymbol()));
        tvTips2.setText(String.format(getString(R.string.broadcast_tx_balance), balance + " " + Coin.BITCOIN.getSymbol()));
    }

    /**
     * feeAmount is the converted token amount. When no rate is stored for the bitcoin symbol, the
     * label falls back to the rate symbol followed by a placeholder string.
     */
    private void updateLegalAmount(String feeAmount) {
        RateModel rateModel = User.getRate(Coin.BITCOIN.getSymbol());
        if (rateModel != null) {
            BigDecimal legalAmount = new BigDecimal(rateModel.getRate()).multiply(new BigDecimal(feeAmount));
            tvLegalAmount.setChangeText(legalAmount.toPlainString());
        } else {
            tvLegalAmount.setText(RateSymbolStore.getInstance().getRateSymbol() + " " + getString(R.string.name_null_state_4));
        }
    }

    public void postBackEvent(){
        // Posts BACK on the default EventBus for subscribers that follow the transfer flow.
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted after super.onBackPressed has returned.
        postBackEvent();
    }
}
