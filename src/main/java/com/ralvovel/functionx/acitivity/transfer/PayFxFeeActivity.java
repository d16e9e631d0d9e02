/*
 * Lets the user change the gas limit of a pending cross-chain payment, shows the resulting fee in
 * tokens and fiat, and checks that the fee plus any same-coin amounts fit within the chain
 * balance. initView decodes the PayTransactionModel, and initData builds a GasModel from its gas
 * price and limit. Each edit of the gas limit field runs onTextChanged, which checks the text
 * against zero and the minimal limit and then calls refreshFeeDisplay to redraw the totals and the
 * confirm button. Every exit serializes the model back to JSON and reopens
 * PayCrossChainTransactionActivity with a scene transition. Only the confirm button first writes
 * the new gas limit and fee into the model.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.PayCrossChainTransactionActivity;
import com.ralvovel.functionx.model.GasModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.AppCompatChangeTextView;
import com.ralvovel.functionx.view.FeeBarView;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;
import app.helper.StatusBarHelper;

import java.math.BigDecimal;

/**
 * Implements TextWatcher itself, so edits to the gas limit field reach onTextChanged directly; the
 * before and after callbacks do nothing.
 */
public class PayFxFeeActivity extends BasePayAnimActivity implements TextWatcher {

    @BindView(R.id.edit_gas_limit)
    FuncitonxEditText editGasLimit;
    @BindView(R.id.tv_legal_amount)
    AppCompatChangeTextView tvLegalAmount;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout baseLayout;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    @BindView(R.id.tv_gas_limit_least)
    AppCompatTextView tvGasLimitLeast;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(com.ralvovel.functionxTest.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(R.id.tv_tips2)
    AppCompatTextView tvTips2;
    @BindView(R.id.tv_fee_symbol)
    AppCompatTextView tvFeeSymbol;
    @BindView(R.id.tv_digital_amount)
    AppCompatTextView tvDigitalAmount;

    /**
     * The payment being edited, set in initView; initData, refreshFeeDisplay and every exit path
     * dereference it.
     */
    private PayTransactionModel transactionModel;
    @BindView(R.id.view_fee_bar)
    FeeBarView feeBarView;

    /**
     * Lowest accepted gas limit as decimal text; onTextChanged parses it with Double.parseDouble
     * on each edit.
     */
    private String minimalGasLimit;
    /**
     * Holds the gas price and the gas limit in effect; toFee turns them into the fee string used
     * by refreshFeeDisplay and by the confirm path.
     */
    private GasModel gasModel;
    @BindView(R.id.v_top_seat)
    View vTopSeat;
    @BindView(R.id.sv_fee)
    ScrollView scrollView;
    /**
     * Kept so onDestroy can detach the same listener instance that SoftKeyboardListener.attach
     * returned.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @BindView(R.id.edit_gas)
    AppCompatTextView tvShowGas;

    @Override
    protected int getContentViewId() {
        return R.layout.layout_pay_fx_fee;
    }

    @Override
    protected void initView() {
        // The model travels as JSON under "key_data", and every exit writes it back under the same
        // key for the next screen.
        transactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);
        keyboardListener = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Shrinks the bottom sheet to the screen height minus the keyboard height so it
                // sits above the keyboard; for example, a 2000 px screen with an 800 px keyboard
                // gives a 1200 px layout.
                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDisplayMetrics().heightPixels - height);
                baseLayout.setLayoutParams(layoutParams);
                // Posted so the scroll view has its new height before the check. Only when it is
                // taller than 100 dp does it jump to the bottom and hide the top spacer. In every
                // case, focus moves to the gas limit field 200 ms later.
                scrollView.post(() -> {
                    if (DensityUtils.dip2px(mContext, 100.0F) < scrollView.getHeight()) {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        vTopSeat.setVisibility(View.GONE);
                    }
                    handler.postDelayed(this::focusGasLimit, 200);
                });
            }

            @Override
            public void keyBoardHide(int height) {
                // Undoes keyBoardShow: the layout goes back to wrap-content pinned to the parent
                // bottom, and the top spacer shows again.
                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                baseLayout.setLayoutParams(layoutParams);
                vTopSeat.setVisibility(View.VISIBLE);
            }

            // Makes the field focusable in both touch and non-touch modes before requesting focus,
            // so requestFocus can take effect.
            private void focusGasLimit() {
                editGasLimit.setFocusable(true);
                editGasLimit.setFocusableInTouchMode(true);
                editGasLimit.requestFocus();
            }

        });
        StatusBarHelper.fitStatusBar(mContext, vTopSeat);
    }

    /**
     * Handler on the thread that constructs the activity; it runs the delayed focus request from
     * keyBoardShow.
     */
    private Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (keyboardListener != null) {
            SoftKeyboardListener.detach(this, keyboardListener);
        }
    }

    /**
     * Recomputes the totals from the current gasModel and redraws the fee, the fiat value and the
     * confirm state. balance sums the gas fee, plus the transfer amount and the bridge fee when
     * their denoms resolve to the paying coin's symbol. actualFee counts only the gas fee and that
     * bridge fee. Example: with fee 20, amount 1000 and bridge fee 5, all in the paying coin,
     * balance is 1025 and actualFee is 25.
     */
    private void refreshFeeDisplay() {
        Coin coin = transactionModel.getCoin();
        FxData fxData = transactionModel.getPayTransactionData().getNoneTransationData().getFxData();
        String amount = fxData.getAmount().getAmount();
        String bridgeFeeAmount = fxData.getBridgeFee().getAmount();
        String fee = gasModel.toFee();
        BigDecimal balance = BigDecimal.ZERO;
        balance = balance.add(new BigDecimal(fee));
        BigDecimal actualFee = BigDecimal.ZERO.add(new BigDecimal(fee));
        // Denoms are mapped through getRealSymbol before comparing, so the amount only adds to
        // balance when it is paid in the same coin as the fee.
        if (WalletDaoManager.getInstance().getRealSymbol(fxData.getAmount().getDenom()).equals(coin.getSymbol())) {
            balance = balance.add(new BigDecimal(amount));
        }
        if (WalletDaoManager.getInstance().getRealSymbol(fxData.getBridgeFee().getDenom()).equals(coin.getSymbol())) {
            balance = balance.add(new BigDecimal(bridgeFeeAmount));
            actualFee = actualFee.add(new BigDecimal(bridgeFeeAmount));
        }
        // Converts the raw fee into a plain token amount using the coin's decimals; the text and
        // fiat value below show only this fee, not balance.
        String digitalAmount = NumberFormatter.toPlainTokenAmount(coin.getDecimals(), fee);
        tvDigitalAmount.setText(NumberFormatter.formatWithDecimals(digitalAmount, 8) + " " + transactionModel.getCoin().getSymbol());
        RateModel rateModel = User.getRate(transactionModel.getCoin().getSymbol());
        if (rateModel != null) {
            // Fiat value is rate times the fee in whole tokens; for example, rate 0.5 and 40
            // tokens give 20.
            BigDecimal legalAmount = new BigDecimal(rateModel.getRate()).multiply(new BigDecimal(digitalAmount));
            tvLegalAmount.setChangeText(legalAmount.toPlainString());
        } else {
            // With no rate for the symbol, only the tilde-prefixed rate symbol is shown instead of
            // a number.
            tvLegalAmount.setText(RateSymbolStore.getInstance().getRateSymbolWithTilde());
        }
        // Only a strictly greater total fails, so a balance equal to the chain amount still
        // enables the button. The tips then show the total needed, the fee part of it and the
        // available chain amount, each formatted with the coin's decimals.
        if (balance.compareTo(new BigDecimal(transactionModel.getChainAmount())) > 0) {
            showInsufficientBalance();
            tvTips1.setText(String.format(getString(R.string.total_balance_1), NumberFormatter.formatTokenAmount(coin.getDecimals(), balance.toPlainString()) + " " + coin.getSymbol(), NumberFormatter.formatTokenAmount(coin.getDecimals(), actualFee.toPlainString()) + " " + coin.getSymbol()));
            tvTips2.setText(String.format(getString(R.string.broadcast_tx_balance), NumberFormatter.formatTokenAmount(coin.getDecimals(), transactionModel.getChainAmount()) + " " + coin.getSymbol()));
        } else {
            setConfirmButtonState(true);
        }
    }

    /**
     * Seeds gasModel from the transaction's gas limit and price and shows the minimal limit and
     * the gas price. It fills the field before adding the text watcher, so that initial setText
     * does not reach onTextChanged. refreshFeeDisplay then draws the starting state.
     */
    @Override
    protected void initData() {
        tvFeeSymbol.setText(transactionModel.getCoin().getSymbol());
        // Only digit keys are accepted, so no sign or decimal point can be typed into the gas
        // limit.
        editGasLimit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        gasModel = new GasModel();
        gasModel.setGasLimit(currentGasLimit());
        gasModel.setGasPrice(currentGasPrice());
        // getGasLastLimit supplies the floor that onTextChanged enforces and that the hint text
        // displays.
        minimalGasLimit = transactionModel.getPayTransactionData().getNoneTransationData().getGasLastLimit();
        tvGasLimitLeast.setText(String.format(mContext.getResources().getString(R.string.send_token_fee_minimal_gas_limit), minimalGasLimit));
        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);
        feeBarView.setNoFeeData(transactionModel.getCoin());
        // The gas price is always formatted with FX_COIN decimals, whichever coin pays the
        // transfer.
        tvShowGas.setText(NumberFormatter.formatTokenAmount(Coin.FX_COIN.getDecimals(), gasModel.getGasPrice()));
        editGasLimit.setText(gasModel.getGasLimit());
        editGasLimit.addTextChangedListener(this);
        refreshFeeDisplay();
    }

    private String currentGasPrice() {
        return transactionModel.getPayTransactionData().getNoneTransationData().getGasPrice();
    }

    private String currentGasLimit() {
        return transactionModel.getPayTransactionData().getNoneTransationData().getGasLimit();
    }

    /**
     * Closes the keyboard if it is open. Both buttons then return to
     * PayCrossChainTransactionActivity with the model as JSON; only btn_ok first commits the
     * edited gas limit and the recomputed fee.
     */
    @OnClick({R.id.btn_ok, R.id.layout_back})
    public void clickView(View v) {
        if (KeyboardUtils.KeyBoard(editGasLimit)) {
            KeyboardUtils.closeKeybord(editGasLimit, mContext);
        }
        int Id = v.getId();
        if (Id == R.id.btn_ok) {
            // The text is parsed through Double and cut to an int, so "21000" is stored as
            // "21000". Values above Integer.MAX_VALUE become Integer.MAX_VALUE.
            gasModel.setGasLimit(String.valueOf(Double.valueOf(editGasLimit.getText().toString()).intValue()));
            transactionModel.getPayTransactionData().getNoneTransationData().setGasLimit(gasModel.getGasLimit());
            // The shown fee is recomputed from the committed limit, so the next screen displays
            // the fee that matches the stored gas limit.
            transactionModel.getTransactionShowData().getFxFee().setAmount(gasModel.toFee());
            Intent intent = new Intent(mContext, PayCrossChainTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(transactionModel));
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            finishAfterTransition();
        } else if (Id == R.id.layout_back) {
            Intent intent = new Intent(mContext, PayCrossChainTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(transactionModel));
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            finishAfterTransition();
        }
    }

    /**
     * Hides the error block and styles the button as enabled (white, clickable) or dimmed and not
     * clickable. It also resets the label to the save text that showInsufficientBalance replaces.
     */
    private void setConfirmButtonState(boolean state) {
        layoutError.setVisibility(View.GONE);
        if (state) {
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
     * Dimmed, unclickable button with a warning text colour and the insufficient-balance label;
     * layoutError reveals the tips that refreshFeeDisplay filled in.
     */
    private void showInsufficientBalance() {
        btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
        btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6237));
        btnOk.setText(R.string.send_token_insufficient_balance);
        btnOk.setClickable(false);
        layoutError.setVisibility(View.VISIBLE);
    }

    /**
     * Does not call super; the back key leaves exactly as layout_back does, passing on the model
     * without the edited gas limit.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mContext, PayCrossChainTransactionActivity.class);
        intent.putExtra("key_data", GsonUtils.toJson(transactionModel));
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        finishAfterTransition();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Reads the whole field rather than the change arguments. Zero, negative or below-minimum
     * values show the minimal-limit hint, flag the field and disable the button, leaving gasModel
     * unchanged. A valid value is stored in gasModel and the totals are redrawn. Example: with a
     * minimal limit of 20000, 19999 is rejected and 20000 is accepted.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String gasLimit = editGasLimit.getText().toString();
        try {
            Double aDouble = Double.parseDouble(gasLimit);
            if (aDouble <= 0) {
                tvGasLimitLeast.setVisibility(View.VISIBLE);
                editGasLimit.setError(true);
                setConfirmButtonState(false);
                return;
            }
            boolean result = aDouble >= Double.parseDouble(minimalGasLimit);
            if (!result) {
                tvGasLimitLeast.setVisibility(View.VISIBLE);
                editGasLimit.setError(true);
                setConfirmButtonState(false);
                return;
            }
            tvGasLimitLeast.setVisibility(View.GONE);
            editGasLimit.setError(false);
        } catch (Exception e) {
            e.printStackTrace();
            tvGasLimitLeast.setVisibility(View.VISIBLE);
            editGasLimit.setError(true);
            refreshFeeDisplay();
            setConfirmButtonState(false);
            return;
        }
        gasModel.setGasLimit(gasLimit);
        Log.e("TAG", "calculateFee gaslimt: " + gasLimit);
        refreshFeeDisplay();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
