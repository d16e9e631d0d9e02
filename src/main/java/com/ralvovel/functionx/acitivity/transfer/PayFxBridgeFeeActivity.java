/*
 * Lets the user edit the bridge fee of a cross-chain payment and then returns the payment to
 * PayCrossChainTransactionActivity. initView reads the payment as JSON from the "key_data" extra
 * and sets up keyboard handling. initData then fills the fee views and seeds the edit box, which
 * fires onTextChanged. Each edit is checked against the minimum fee, the shown amounts and button
 * state are refreshed, and the balance is checked against fee plus amount. Back and OK both
 * serialize the model and reopen the payment screen, but only OK first writes the typed fee into
 * the model.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.PayCrossChainTransactionActivity;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.FeeBarView;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;
import app.helper.StatusBarHelper;

import java.math.BigDecimal;

public class PayFxBridgeFeeActivity extends BasePayAnimActivity implements TextWatcher {

    /**
     * Parsed from the intent in initView and read by every later step; OK changes its bridge fee
     * in place before passing it on.
     */
    private PayTransactionModel payTransactionModel;

    @BindView(R.id.edit_gas)
    FuncitonxEditText editGas;

    @BindView(R.id.layout_base_shadow)
    ShadowLayout baseLayout;

    @BindView(R.id.tv_legal_amount)
    AppCompatTextView tvLegalAmount;

    @BindView(R.id.tv_digital_amount)
    AppCompatTextView tvDigitalAmount;

    @BindView(R.id.sv_fee)
    ScrollView scrollView;

    @BindView(R.id.view_fee_bar)
    FeeBarView feeBarView;

    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;

    @BindView(R.id.v_top_seat)
    View vTopSeat;

    @BindView(R.id.tv_gas_limit_least)
    AppCompatTextView tvGasLimitLeast;

    @BindView(com.ralvovel.functionxTest.R.id.tv_tips1)
    AppCompatTextView tvTips1;

    @BindView(R.id.tv_tips2)
    AppCompatTextView tvTips2;

    @BindView(R.id.tv_fee_symbol)
    AppCompatTextView tvFeeSymbol;

    @BindView(R.id.layout_error)
    LinearLayout layoutError;

    /**
     * Uses the looper of the thread that builds the activity, and is used only to delay focusing
     * the edit box.
     */
    private Handler handler = new Handler();

    /**
     * Kept so that onDestroy can detach the same listener that initView attached.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    protected int getContentViewId() {
        return R.layout.layout_pay_fx_bridge_fee;
    }

    /**
     * Relies on payTransactionModel already being set by initView. The watcher is added before
     * setText so the seeded value goes through the same validation as typed input, which leaves
     * the button, error and amount views consistent from the start.
     */
    @Override
    protected void initData() {
        FxData fxData = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData();
        tvFeeSymbol.setText(fxData.getBridgeFee().getShowDenom());
        feeBarView.setFeeData(payTransactionModel.getCoin(), payTransactionModel.getTxFee(), fxData.getBridgeFee().getShowDenom(), fxData.getBridgeFee().getDecimals());
        editGas.addTextChangedListener(this);
        editGas.setText(NumberFormatter.toPlainTokenAmount(fxData.getBridgeFee().getDecimals(), fxData.getBridgeFee().getAmount()));
    }

    @Override
    protected void initView() {
        // The same "key_data" key is used when sending the model back, so this screen and the
        // payment screen pass the model to each other as JSON under one key.
        payTransactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        keyboardListener = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                // While the keyboard is shown, the panel gets an exact height of screen height
                // minus keyboard height, so it sits above the keyboard; for example, a 2400 px
                // screen with a 900 px keyboard gives 1500 px.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mContext.getResources().getDisplayMetrics().heightPixels - height);
                baseLayout.setLayoutParams(layoutParams);
                // Posting waits until the new height has been laid out, so the scroll uses the
                // resized height of the scroll view.
                scrollView.post(() -> scrollToEditGas());
            }

            @Override
            public void keyBoardHide(int height) {
                // Restores a wrap-content panel pinned to the bottom and shows the top spacer
                // again, since scrollToEditGas may have hidden it.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                baseLayout.setLayoutParams(layoutParams);
                vTopSeat.setVisibility(View.VISIBLE);
            }

            private void scrollToEditGas() {
                // Scrolls only when the scroll view is taller than 100 dp in pixels; the delayed
                // focus below runs in either case.
                if (DensityUtils.dip2px(mContext, 100.0F) < scrollView.getHeight()) {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    //From showing the keyboard to automatically pulling the edit box up
                    vTopSeat.setVisibility(View.GONE);
                }
                // The 200 ms delay lets the scroll settle before focus is requested.
                handler.postDelayed(() -> focusEditGas(), 200);
            }

            private void focusEditGas() {
                editGas.setFocusable(true);
                editGas.setFocusableInTouchMode(true);
                editGas.requestFocus();
            }
        });
        StatusBarHelper.fitStatusBar(mContext, vTopSeat);
    }

    @OnClick({R.id.layout_back, R.id.btn_ok})
    public void clickView(View view) {
        switch (view.getId()) {
            // Returns the model without reading the edit box, so a fee that was typed but not
            // saved is discarded.
            case R.id.layout_back:
                Intent intent = new Intent(mContext, PayCrossChainTransactionActivity.class);
                intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
                startActivity(intent, options.toBundle());
                finishAfterTransition();
                break;
            case R.id.btn_ok:
                FxData fxData = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData();
                AmountModel bridgeFee = fxData.getBridgeFee();
                // The typed text is converted back with the fee's decimals, the reverse of the
                // toPlainTokenAmount call in initData.
                bridgeFee.setAmount(NumberFormatter.scaleUpAmount(bridgeFee.getDecimals(), editGas.getText().toString()));
                Intent intentPay = new Intent(mContext, PayCrossChainTransactionActivity.class);
                intentPay.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
                ActivityOptions options1 = ActivityOptions.makeSceneTransitionAnimation(this);
                startActivity(intentPay, options1.toBundle());
                finishAfterTransition();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Double.valueOf only screens the text: empty or non-numeric input throws and goes to the
        // catch block, and so does any exception from the three checks below.
        try {
            Double.valueOf(editGas.getText().toString());
            checkGasLimit();
            // refreshAmount sets the button from the minimum check. checkBalance runs last so that
            // an insufficient balance overrides that state.
            refreshAmount();
            checkBalance();
        } catch (Exception e) {
            e.printStackTrace();
            // On unparsable input the button is disabled and the minimum fee hint is shown, built
            // the same way as in checkGasLimit.
            setButtonEnabled(false);
            editGas.setError(true);
            FxData fxData = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData();
            AmountModel amount = fxData.getBridgeFee();
            tvGasLimitLeast.setVisibility(View.VISIBLE);
            tvGasLimitLeast.setText(String.format(getString(R.string.send_token_fee_minimal_bridge_fee),
                    NumberFormatter.toPlainTokenAmount(amount.getDecimals(), payTransactionModel.getTxFee().getStandard()) + " " + amount.getShowDenom()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void refreshAmount() {
        // The raw typed text is shown unchanged, with the fee's display denomination appended.
        String bridgeFeeAmount = editGas.getText().toString();
        FxData fxData = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData();
        String symbol = fxData.getBridgeFee().getShowDenom();
        String digitalAmount = bridgeFeeAmount + " " + symbol;
        tvDigitalAmount.setText(digitalAmount);
        RateModel localSymbolRate = User.getRate(symbol);
        // When there is no rate for the symbol, only the currency symbol with a tilde is shown.
        if (localSymbolRate == null) {
            tvLegalAmount.setText(RateSymbolStore.getInstance().getRateSymbolWithTilde());
        } else {
            // The estimate is the typed fee times the rate; for example, 0.5 at a rate of 2.4
            // gives 1.2 before short formatting.
            String estimate = new BigDecimal(bridgeFeeAmount).multiply(new BigDecimal(localSymbolRate.getRate()))
                    .stripTrailingZeros().toPlainString();
            String legalAmount = RateSymbolStore.getInstance().getRateSymbol() + " " + NumberFormatter.formatShortAmount(estimate);
            tvLegalAmount.setText(legalAmount);
        }
        // checkGasLimit returns true when the fee is below the minimum, so a true result disables
        // the button.
        if (checkGasLimit()) {
            setButtonEnabled(false);
            editGas.setError(true);
        } else {
            editGas.setError(false);
            setButtonEnabled(true);
        }
    }

    /**
     * Returns true when the typed fee is below the minimum, which is the standard tx fee formatted
     * with the bridge fee's decimals. For example, a minimum of 0.1 and an input of 0.05 compare
     * as -1, so the error and hint are shown; a fee equal to the minimum passes.
     */
    private boolean checkGasLimit() {
        AmountModel bridgeFee = payTransactionModel.getPayTransactionData().getNoneTransationData().getFxData().getBridgeFee();
        String leastFee = NumberFormatter.toPlainTokenAmount(bridgeFee.getDecimals(), payTransactionModel.getTxFee().getStandard());
        if (new BigDecimal(editGas.getText().toString()).compareTo(new BigDecimal(leastFee)) < 0) {
            editGas.setError(true);
            tvGasLimitLeast.setVisibility(View.VISIBLE);
            tvGasLimitLeast.setText(String.format(getString(R.string.send_token_fee_minimal_bridge_fee),
                    leastFee + " " + bridgeFee.getShowDenom()));
            return true;
        } else {
            editGas.setError(false);
            tvGasLimitLeast.setVisibility(View.GONE);
            return false;
        }
    }

    private void setButtonEnabled(boolean enabled) {
        // Both branches hide the balance error and reset the label to save, undoing
        // showInsufficientBalance; a later checkBalance call can set them again.
        layoutError.setVisibility(View.GONE);
        if (enabled) {
            btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
            btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
            btnOk.setClickable(true);
        } else {
            btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
            btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_10FFFFFF));
            btnOk.setClickable(false);
        }
        btnOk.setText(R.string.save);

    }

    /**
     * Compares fee plus bridged amount against the current balance and changes the views only when
     * the cost exceeds the balance; otherwise the button state set by refreshAmount stands.
     */
    private void checkBalance() {
        FunctionXTransationData noneTransData = payTransactionModel.getPayTransactionData().getNoneTransationData();

        payTransactionModel.getCoin();
        FxData fxData = noneTransData.getFxData();
        AmountModel bridgeFee = fxData.getBridgeFee();
        // The typed fee is scaled with its decimals before the sums below.
        String bridgeFeeAmount = NumberFormatter.scaleUpAmount(bridgeFee.getDecimals(), editGas.getText().toString());

        // normal transaction fee
        String normalGasFee = new BigDecimal(noneTransData.getGasPrice()).multiply(new BigDecimal(noneTransData.getGasLimit()))
                .stripTrailingZeros().toPlainString();
        // bridge amount
        String currentBridgeAmount = noneTransData.getFxData().getAmount().getAmount();

        String totalFee;
        // The gas fee, which is gas price times gas limit (for example 2 × 50000 = 100000), is
        // added only when the bridge fee's denomination resolves to the symbol of the coin being
        // sent; otherwise the bridge fee counts alone.
        if (WalletDaoManager.getInstance().getRealSymbol(bridgeFee.getDenom())
                .equals(payTransactionModel.getCoin().getSymbol())) {
            totalFee = new BigDecimal(bridgeFeeAmount)
                    .add(new BigDecimal(normalGasFee))
                    .stripTrailingZeros().toPlainString();
        } else {
            totalFee = new BigDecimal(bridgeFeeAmount)
                    .stripTrailingZeros().toPlainString();
        }

        // For example, a fee of 100, a gas fee of 20 and a bridge amount of 1000 give a cost of
        // 1120; against a balance of 1100 the comparison is positive and the error is shown.
        String totalCost = new BigDecimal(totalFee)
                .add(new BigDecimal(currentBridgeAmount))
                .stripTrailingZeros().toPlainString();
        BigDecimal currentBalance = new BigDecimal(payTransactionModel.getTransactionShowData().getCurrentAmount());

        if (new BigDecimal(totalCost).compareTo(currentBalance) > 0) {
            showInsufficientBalance();
            // The first tip shows the total cost and the fee total, both formatted with the bridge
            // fee's decimals and denomination.
            String bridgeFeeFinal = NumberFormatter.formatTokenAmount(bridgeFee.getDecimals(), totalCost) + " " + bridgeFee.getShowDenom();
            String gasFeeFinal = NumberFormatter.formatTokenAmount(bridgeFee.getDecimals(), totalFee) + " " + bridgeFee.getShowDenom();
            String tips1 = String.format(getString(R.string.total_balance_1), bridgeFeeFinal, gasFeeFinal);
            tvTips1.setText(tips1);

            String balance = NumberFormatter.formatTokenAmount(bridgeFee.getDecimals(), payTransactionModel.getTransactionShowData().getCurrentAmount())
                    + " " + bridgeFee.getShowDenom();
            String tips2 = String.format(getString(R.string.broadcast_tx_balance), balance);
            tvTips2.setText(tips2);
        }
    }

    /**
     * Disables the button with the insufficient-balance label and shows the error block that holds
     * both tips.
     */
    private void showInsufficientBalance() {
        btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
        btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6237));
        btnOk.setText(R.string.send_token_insufficient_balance);
        btnOk.setClickable(false);
        layoutError.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initView attached no listener.
        if (keyboardListener != null) {
            SoftKeyboardListener.detach(this, keyboardListener);
        }
    }

    @Override
    public void onBackPressed() {
        // System back behaves like the back layout: it reopens the payment screen with the model
        // unchanged instead of only finishing.
        Intent intent = new Intent(mContext, PayCrossChainTransactionActivity.class);
        intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
        finishAfterTransition();
    }
}
