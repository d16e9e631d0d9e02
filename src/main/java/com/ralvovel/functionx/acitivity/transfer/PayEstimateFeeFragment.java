/*
 * Lets the user pick a slow, normal or fast fee tier for a pending pay transaction and writes the
 * chosen gas price and priority fee back into the shared PayTransactionModel. initData builds a
 * three-entry GasModel array from the model's FeeBen, fills the gwei and time labels, then selects
 * NORMAL. Every tier selection runs selectFeeState, which updates the model; refreshAmount then
 * recomputes fee as gas price times gas limit, checks it against the chain balance, and shows
 * either the error panel or the confirm button. Confirm stores the total fee in the display data
 * before calling the host through FeeCallback. The model is kept across recreation through the
 * saved-state bundle, but the callback is not.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.enums.FeeState;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.GasModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.AppCompatChangeTextView;

import app.helper.StatusBarHelper;
import app.helper.NumberFormatter;
import app.helper.TimeFormatter;
import app.helper.RateSymbolStore;

import java.math.BigDecimal;

import org.web3j.utils.Convert;

public class PayEstimateFeeFragment extends BaseFragment {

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
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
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
    @BindView(R.id.layout_ethereum_details)
    ShadowLayout layoutEthereumDetails;
    @BindView(R.id.tv_ethereum_details)
    AppCompatTextView tvEthereumDetails;
    @BindView(R.id.v_top_seat)
    View vTopSeat;
    @BindView(R.id.ll_button_margin)
    LinearLayout llButtonMargin;
    /**
     * Null when the fragment is rebuilt through the no-argument constructor, so every use in
     * clickView checks it first.
     */
    private FeeCallback callback;
    /**
     * Index 0 is slow, 1 is normal and 2 is fast. initData fills it and selectFeeState reads it,
     * so a tier cannot be selected before initData has run.
     */
    public GasModel[] gasModels;
    /**
     * Mutated in place as the user picks tiers (gas price, priority fee, then fee amount on
     * confirm), so the host sees the changes through its own reference.
     */
    private PayTransactionModel transactionModel;

    public PayEstimateFeeFragment(PayTransactionModel transactionModel, FeeCallback callback) {
        this.transactionModel = transactionModel;
        this.callback = callback;
    }

    /**
     * Used when the system recreates the fragment; initView then restores transactionModel from
     * the bundle, while callback stays null.
     */
    public PayEstimateFeeFragment() {
    }

    /**
     * Only one target is written: the FX fee amount when that object exists, otherwise the plain
     * fee field.
     */
    private void setFeeAmount(String gasFee) {
        if (transactionModel.getTransactionShowData().getFxFee() != null){
            transactionModel.getTransactionShowData().getFxFee().setAmount(gasFee);
        }else {
            transactionModel.getTransactionShowData().setFee(gasFee);
        }

    }

    /**
     * Makes the error panel visible and fills its two text lines. The panel's height is only known
     * after layout, so adjustButtonMargin is posted rather than called directly.
     */
    private void showBalanceTips() {
        layoutError.setVisibility(View.VISIBLE);
        try {
            layoutError.post(this::adjustButtonMargin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String toChainAmount;
        // A cross-chain transfer shows only the balance line. Every other action also shows the
        // required total and the fee.
        switch (transactionModel.getTransferAction()){
            case CROSS_CHAIN_TRANSANSFER:
                tvTips1.setVisibility(View.GONE);
                toChainAmount = NumberFormatter.formatTokenAmount(transactionModel.getCoin().getDecimals(),transactionModel.getChainAmount());
                tvTips2.setText(String.format(getString(R.string.broadcast_tx_balance),toChainAmount) + " " + transactionModel.getCoin().getSymbol());
                break;
                default:
                    AmountModel amountModel = transactionModel.getTransactionShowData().getAmount();
                    String gasFee = calculateFee();
                    // gasFee is in the coin's smallest unit; it is shifted by the coin's decimals
                    // and then cut to 8 decimals. Example: 18 decimals and a raw fee of
                    // 420000000000000 give 0.00042.
                    String gasFee1 = NumberFormatter.formatWithDecimals(NumberFormatter.toPlainTokenAmount(transactionModel.getCoin().getDecimals(), gasFee),8);
                    String inputAmount = amountModel.getAmount();
                    String coinBalance = transactionModel.getChainAmount();
                    String coinAmount1 = NumberFormatter.formatTokenAmount(transactionModel.getCoin().getDecimals(),coinBalance);

                    // The token being sent differs from the fee coin, so the amount and the fee
                    // are listed separately, each in its own unit.
                    if (isDifferentDenom()){
                        String inputAmount1 = NumberFormatter.formatTokenAmount(amountModel.getDecimals(),inputAmount);
                        tvTips1.setText(String.format(getString(R.string.total_balance_1),inputAmount1+ " " + amountModel.getDenom(),gasFee1 + " " + transactionModel.getCoin().getSymbol()));
                    }else {
                        // Same coin: the fee is paid on top of the sent amount
                        String amount = new BigDecimal(inputAmount).add(new BigDecimal(gasFee)).toPlainString();
                        String formattedAmount = NumberFormatter.formatTokenAmount(transactionModel.getCoin().getDecimals(),amount);
                        tvTips1.setText(String.format(getString(R.string.total_balance_1), formattedAmount + " " + transactionModel.getCoin().getSymbol(), gasFee1 + " " + transactionModel.getCoin().getSymbol()));
                    }
                    tvTips2.setText(String.format(getString(R.string.broadcast_tx_balance), coinAmount1 + " " + transactionModel.getCoin().getSymbol()));
                    break;
        }


    }

    /**
     * gasAmount is in whole coins, and multiplying it by the rate gives the fiat value. Without a
     * rate, only the tilde-prefixed rate symbol is shown. When the value is strictly above 30, the
     * highlighted details banner is shown; this class never hides it again, even if a cheaper tier
     * is picked later.
     */
    private void updateLegalAmount(String gasAmount) {
        RateModel rateModel = User.getRate(transactionModel.getCoin().getSymbol());
        if (rateModel != null) {
            BigDecimal amountLegal = new BigDecimal(rateModel.getRate()).multiply(new BigDecimal(gasAmount));
            tvLegalAmount.setChangeText(amountLegal.toPlainString());
            if (amountLegal.compareTo(new BigDecimal("30")) > 0) {
                layoutEthereumDetails.setVisibility(View.VISIBLE);
                layoutEthereumDetails.setBackGroundColor(ContextCompat.getColor(getContext(), R.color.color_DBA300));
                tvEthereumDetails.setVisibility(View.VISIBLE);
            }
        } else {
            tvLegalAmount.setText(RateSymbolStore.getInstance().getRateSymbolWithTilde());
        }
    }

    /**
     * For a different denom, the chain balance must cover the fee alone; otherwise it must cover
     * amount plus fee. Example: balance 1000, amount 900 and fee 200 give 1000 < 1100, so the tips
     * show and confirm is hidden.
     */
    private void refreshAmount() {
        AmountModel amountModel = transactionModel.getTransactionShowData().getAmount();
        String gasFee = calculateFee();
        String gasFee1 = NumberFormatter.formatWithDecimals(NumberFormatter.toPlainTokenAmount(transactionModel.getCoin().getDecimals(), gasFee),8);
        String inputAmount = amountModel.getAmount();
        if (isDifferentDenom()){
            if (
                    new BigDecimal(transactionModel.getChainAmount()).compareTo( new BigDecimal(gasFee)) < 0
            ) {
                showBalanceTips();
                btnOk.setVisibility(View.GONE);
            } else {
                layoutError.setVisibility(View.GONE);
                tvDigitalAmount.setText(gasFee1 + " " + transactionModel.getCoin().getSymbol());
                btnOk.setVisibility(View.VISIBLE);
            }
        }else {
            // Raw strings are added without scaling, so the amount and the fee are combined as the
            // same unit here.
            String totalAmount = new BigDecimal(inputAmount).add(new BigDecimal(gasFee)).toPlainString();
            if (
                    new BigDecimal(transactionModel.getChainAmount()).compareTo( new BigDecimal(totalAmount)) < 0
            ) {
                showBalanceTips();
                btnOk.setVisibility(View.GONE);
            } else {
                layoutError.setVisibility(View.GONE);
                tvDigitalAmount.setText(gasFee1 + " " + transactionModel.getCoin().getSymbol());
                btnOk.setVisibility(View.VISIBLE);
            }
        }


        // Fiat conversion takes the fee in whole coins, not in the smallest unit.
        updateLegalAmount(NumberFormatter.toPlainTokenAmount(transactionModel.getCoin().getDecimals(),gasFee));
        tvDigitalAmount.setText(gasFee1 + " " + transactionModel.getCoin().getSymbol());
    }

    // Fee in the coin's smallest unit: gas price times gas limit
    private String calculateFee() {
        // Example: limit 21000 and price 1000000000 give 21000000000000.
        BigDecimal fee = new BigDecimal(getGasPrice2()).multiply(new BigDecimal(getGasLimit2()));
        return fee.toPlainString();
    }

    /**
     * Ethereum data wins over the other transaction data. With neither present, the result is "0",
     * which makes the fee zero.
     */
    private String getGasLimit2() {
        if (transactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            return transactionModel.getPayTransactionData().getEthereumTransationData().getGasLimit();
        } else if (transactionModel.getPayTransactionData().getNoneTransationData() != null) {
            return transactionModel.getPayTransactionData().getNoneTransationData().getGasLimit();
        }
        return "0";
    }

    /**
     * Uses the same lookup order as getGasLimit2, so the price and limit always come from the same
     * data object when Ethereum data exists.
     */
    private String getGasPrice2() {
        if (transactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            return transactionModel.getPayTransactionData().getEthereumTransationData().getGasPrice();
        } else if (transactionModel.getPayTransactionData().getNoneTransationData() != null) {
            return transactionModel.getPayTransactionData().getNoneTransationData().getGasPrice();
        }
        return "0";
    }

    /**
     * The wei price is converted to gwei, with trailing zeros stripped; for example 25000000000
     * becomes "25".
     */
    private String toGwei(GasModel gasModel) {
        String gasPrice = gasModel.getGasPrice();
        return Convert.fromWei(new BigDecimal(gasPrice), Convert.Unit.GWEI).stripTrailingZeros().toPlainString();
    }

    public static PayEstimateFeeFragment newInstance(PayTransactionModel transactionModel, FeeCallback callback) {
        return new PayEstimateFeeFragment(transactionModel,callback);
    }

    /**
     * The comparison is an exact, case-sensitive string match between the sent amount's denom and
     * the coin symbol.
     */
    private boolean isDifferentDenom(){
        return !transactionModel.getTransactionShowData().getAmount().getDenom().equals(transactionModel.getCoin().getSymbol());
    }

    // Keeps the buttons above the error panel once its height is known
    private void adjustButtonMargin(){
        // This cast assumes the parent of llButtonMargin is a FrameLayout; any other parent throws
        // ClassCastException. The margin is the panel height plus 40dp.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llButtonMargin.getLayoutParams();
        params.bottomMargin = layoutError.getHeight() + DensityUtils.dp2px(mContext,40.0F);
        llButtonMargin.setLayoutParams(params);
    }

    /**
     * The tier-to-source mapping matches initData: slow pairs with standard, normal with fast, and
     * fast with rapid, for both price and priority. refreshAmount runs last so the labels reflect
     * the values just written.
     */
    private void selectFeeState(FeeState state) {
        switch (state) {
            case SLOW:
                ivSlow.setVisibility(View.VISIBLE);
                ivNormal.setVisibility(View.INVISIBLE);
                ivFast.setVisibility(View.INVISIBLE);
                setGasPrice2(gasModels[0].getGasPrice());
                setPriorityFee2(transactionModel.getTxFee().getStandardPriority());
                break;
            case NORMAL:
                ivSlow.setVisibility(View.INVISIBLE);
                ivNormal.setVisibility(View.VISIBLE);
                ivFast.setVisibility(View.INVISIBLE);
                setGasPrice2(gasModels[1].getGasPrice());
                setPriorityFee2(transactionModel.getTxFee().getFastPriority());
                break;
            case FAST:
                ivSlow.setVisibility(View.INVISIBLE);
                ivNormal.setVisibility(View.INVISIBLE);
                ivFast.setVisibility(View.VISIBLE);
                setGasPrice2(gasModels[2].getGasPrice());
                setPriorityFee2(transactionModel.getTxFee().getRapidPriority());
                break;
        }
        refreshAmount();
    }

    /**
     * Both data objects are updated when both exist.
     */
    private void setGasPrice2(String gasPrice) {
        if (transactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            transactionModel.getPayTransactionData().getEthereumTransationData().setGasPrice(gasPrice);
        }
        if (transactionModel.getPayTransactionData().getNoneTransationData() != null) {
            transactionModel.getPayTransactionData().getNoneTransationData().setGasPrice(gasPrice);
        }
    }

    /**
     * Only Ethereum data carries a priority fee; the other data object is left untouched.
     */
    private void setPriorityFee2(String priorityFee) {
        if (transactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            transactionModel.getPayTransactionData().getEthereumTransationData().setPriorityFee(priorityFee);
        }
    }

    @OnClick({R.id.layout_back, R.id.layout_slow, R.id.layout_normal, R.id.layout_fast, R.id.btn_cancle, R.id.btn_ok, R.id.tv_fee_option, R.id.tv_ethereum_details})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_slow:
                selectFeeState(FeeState.SLOW);
                break;
            case R.id.layout_normal:
                selectFeeState(FeeState.NORMAL);
                break;
            case R.id.layout_fast:
                selectFeeState(FeeState.FAST);
                break;
            case R.id.layout_back:
            case R.id.btn_cancle:
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            case R.id.tv_fee_option:
                if (callback != null) {
                    callback.openFeeOptions();
                }
                break;
            case R.id.btn_ok:
                // This is the same product as calculateFee, read from the model after the last
                // tier selection.
                String totalFee = new BigDecimal(getGasLimit2()).multiply(new BigDecimal(getGasPrice2())).toPlainString();
                setFeeAmount(totalFee);
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            case R.id.tv_ethereum_details:
                // Opens the gas tracker page in the in-app web view, passing the address under
                // key_url.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("key_url", "https://etherscan.io/gastracker");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_estimate_fee;
    }

    @Override
    protected void initData() {
        // All three tiers share this one gas limit; only their prices differ.
        String gasLimit = getGasLimit2();
        FeeBen feeBen = transactionModel.getTxFee();
        gasModels = new GasModel[3];
        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);

        GasModel slow = new GasModel();
        slow.setGasLimit(gasLimit);
        slow.setGasPrice(feeBen.getStandard());
        slow.setGasState(FeeState.SLOW);
        gasModels[0] = slow;
        tvLowTimer.setText(TimeFormatter.formatMinutes(feeBen.getStandardTime()));

        GasModel normal = new GasModel();
        normal.setGasLimit(gasLimit);
        normal.setGasPrice(feeBen.getFast());
        normal.setGasState(FeeState.NORMAL);
        gasModels[1] = normal;
        tvNormalTimer.setText(TimeFormatter.formatMinutes(feeBen.getFastTime()));

        GasModel fast = new GasModel();
        fast.setGasLimit(gasLimit);
        fast.setGasPrice(feeBen.getRapid());
        fast.setGasState(FeeState.FAST);
        gasModels[2] = fast;
        tvFastTimer.setText(TimeFormatter.formatMinutes(feeBen.getRapidTime()));


        // Each label shows the gwei price at 2 decimals followed by the unit name in upper case.
        tvFastGw.setText(NumberFormatter.formatWithDecimals(toGwei(gasModels[2]),2) + " " + Convert.Unit.GWEI.toString().toUpperCase());
        tvNormalGw.setText(NumberFormatter.formatWithDecimals(toGwei(gasModels[1]),2) + " " + Convert.Unit.GWEI.toString().toUpperCase());
        tvSlowGw.setText(NumberFormatter.formatWithDecimals(toGwei(gasModels[0]),2) + " " + Convert.Unit.GWEI.toString().toUpperCase());
        // Selecting NORMAL here runs refreshAmount, so the balance check also happens on first
        // display.
        selectFeeState(FeeState.NORMAL);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Joins the warning text and the "details" text into one string. The span range, from the
        // first text's length to the sum of both lengths, underlines and bolds only the "details"
        // part.
        String eth_txt1 = getString(R.string.send_token_fee_too_high);
        String eth_txt2 = getString(R.string.details);
        if (savedInstanceState != null) {
            // The bundle copy is used only when no model was passed through the constructor.
            if (transactionModel == null) {
                transactionModel = (PayTransactionModel) savedInstanceState.getSerializable("key_data");
            }
        }
        SpannableString spannableString = new SpannableString(eth_txt1 + eth_txt2);
        spannableString.setSpan(new UnderlineSpan(), eth_txt1.length(), eth_txt1.length() + eth_txt2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), eth_txt1.length(), eth_txt1.length() + eth_txt2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEthereumDetails.setText(spannableString);
        StatusBarHelper.fitStatusBar(mContext, vTopSeat);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "key_data" key that initView reads back.
        outState.putSerializable("key_data", transactionModel);
    }

    /**
     * Implemented by the host. onConfirm fires after the fee has been written into the model;
     * onCancel handles both back and cancel.
     */
    public interface FeeCallback {
        void onCancel();

        void onConfirm();

        void openFeeOptions();
    }
}
