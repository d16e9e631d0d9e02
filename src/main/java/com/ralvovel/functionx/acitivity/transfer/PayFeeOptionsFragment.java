/*
 * Lets the user edit the max fee, priority fee and gas limit of a pending pay transaction before
 * confirming it, keeping a GasModel in step with three input fields. initData seeds the model and
 * the fields from the transaction data and fee suggestions, then registers the fragment as the
 * text watcher of each field. Every edit runs onTextChanged, which validates all three fields;
 * when they pass, it updates the model and calls refreshAmountDisplay to check the fee against the
 * chain balance and set the button state. Pressing OK converts the field values to wei, writes
 * them into the transaction and notifies the listener. A soft-keyboard listener resizes the panel
 * while typing and returns focus to the field being edited.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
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
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.FeeState;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.GasModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.AppCompatChangeTextView;
import com.ralvovel.functionx.view.FeeBarView;
import com.ralvovel.functionx.view.style.FuncitonxEditText;

import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;
import app.helper.StatusBarHelper;

import java.math.BigDecimal;

import org.web3j.utils.Convert;

import static org.web3j.utils.Convert.Unit.GWEI;

/**
 * Implements TextWatcher itself, so one onTextChanged handles edits from all three fee fields and
 * always rereads every field, whichever one changed.
 */
public class PayFeeOptionsFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.view_fee_bar)
    FeeBarView feeBarView;
    @BindView(R.id.edit_max)
    FuncitonxEditText editMax;
    @BindView(R.id.edit_gas_limit)
    FuncitonxEditText editGasLimit;
    @BindView(R.id.edit_max_priority)
    FuncitonxEditText editMaxPriority;
    @BindView(com.ralvovel.functionxTest.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(R.id.tv_tips2)
    AppCompatTextView tvTips2;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout baseLayout;

    @BindView(R.id.tv_legal_amount)
    AppCompatChangeTextView tvLegalAmount;
    @BindView(R.id.tv_digital_amount)
    AppCompatTextView tvDigitalAmount;

    @BindView(R.id.tv_error_tips)
    AppCompatTextView tvErrorTips;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.sv_fee)
    ScrollView scrollView;
    @BindView(R.id.v_top_seat)
    View vTopSeat;
    /**
     * Global layout listener returned by SoftKeyboardListener.attach, kept so onDestroyView can
     * detach the same instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Snapshot, taken in keyBoardShow, of which field had focus when the keyboard appeared;
     * restoreFocus reads these after its delay.
     */
    private boolean maxFeeNeedsFocus;
    private boolean priorityNeedsFocus;
    private boolean gasLimitNeedsFocus;
    /**
     * Live focus flags, updated by the focus-state listeners that initData sets on each field.
     */
    private boolean maxFeeFocused;
    private boolean priorityFocused;
    private boolean gasLimitFocused;
    /**
     * Bound to the looper of the thread that constructs the fragment; it is used only to post the
     * delayed focus restore.
     */
    private Handler handler = new Handler();

    /**
     * Takes the fee from gasModel, checks that the chain balance covers it, and sets the error
     * panel, button state, fiat amount and token fee text. Both branches end with the same fee
     * text, and only the passing path reaches the SUCCESS state.
     */
    private void refreshAmountDisplay() {
        AmountModel amountModel = transactionModel.getTransactionShowData().getAmount();

        String totalFeeWei = getFeeAmount();
        String totalFee = NumberFormatter.truncateScale(NumberFormatter.toPlainTokenAmount
                (transactionModel.getCoin().getDecimals(), totalFeeWei), 8);

        String amount = amountModel.getAmount();

        // When the amount is in another token, the coin balance pays only the fee. For example, a
        // chain amount of 1000 and a fee of 300 pass, but a fee of 1200 shows insufficient
        // balance.
        if (isAmountInOtherDenom()) {
            if (new BigDecimal(transactionModel.getChainAmount())
                    .compareTo(new BigDecimal(totalFeeWei)) < 0) {
                showInsufficientBalance();
                updateButtonState(STATE.INSUFFICIENT);
                updateLegalAmount(NumberFormatter.toPlainTokenAmount(transactionModel.getCoin().
                        getDecimals(), totalFeeWei));
                tvDigitalAmount.setText(totalFee + " " + transactionModel.getCoin().getSymbol());
                return;
            } else {
                layoutError.setVisibility(View.GONE);
                tvDigitalAmount.setText(totalFee + " " + transactionModel.getCoin().getSymbol());
            }
        } else {
            // When the amount is in the coin itself, the balance must cover the amount plus the
            // fee. For example, an amount of 800 plus a fee of 300 is 1100, which a chain amount
            // of 1000 does not cover.
            String totalAmount = new BigDecimal(amount).add(new BigDecimal(totalFeeWei)).toPlainString();
            if (new BigDecimal(transactionModel.getChainAmount()).compareTo(new BigDecimal(totalAmount)) < 0) {
                showInsufficientBalance();
                updateButtonState(STATE.INSUFFICIENT);
                updateLegalAmount(NumberFormatter.toPlainTokenAmount(transactionModel.getCoin().
                        getDecimals(), totalFeeWei));
                tvDigitalAmount.setText(totalFee + " " + transactionModel.getCoin().getSymbol());
                return;
            }else{
                layoutError.setVisibility(View.GONE);
                tvDigitalAmount.setText(totalFee + " " + transactionModel.getCoin().getSymbol());
            }
        }
        // Reached only when the balance check passed in either branch.
        updateButtonState(STATE.SUCCESS);
        updateLegalAmount(NumberFormatter.toPlainTokenAmount(transactionModel.getCoin().
                getDecimals(), totalFeeWei));
        tvDigitalAmount.setText(totalFee + " " + transactionModel.getCoin().getSymbol());
    }

    /**
     * The fee string comes from gasModel's current values. Callers treat it as base units, since
     * it is scaled by the coin's decimals and compared with the raw chain amount.
     */
    private String getFeeAmount() {
        return gasModel.toFee();
    }

    /**
     * Prefers the Ethereum transaction data, falls back to the other data block, and returns "0"
     * when neither exists. getTransactionGasPrice uses the same order.
     */
    private String getTransactionGasLimit() {
        if (transactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            return transactionModel.getPayTransactionData().getEthereumTransationData().
                    getGasLimit();
        }
        if (transactionModel.getPayTransactionData().getNoneTransationData() != null) {
            return transactionModel.getPayTransactionData().getNoneTransationData().
                    getGasLimit();
        }
        return "0";
    }

    private String getTransactionGasPrice() {
        if (transactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            return transactionModel.getPayTransactionData().getEthereumTransationData().
                    getGasPrice();
        }
        if (transactionModel.getPayTransactionData().getNoneTransationData() != null) {
            return transactionModel.getPayTransactionData().getNoneTransationData().
                    getGasPrice();
        }
        return "0";
    }

    /**
     * Only the Ethereum data carries a priority fee, so any other transaction gets "0".
     */
    private String getTransactionPriorityFee() {
        if (transactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            return transactionModel.getPayTransactionData().getEthereumTransationData().
                    getPriorityFee();
        }
        return "0";
    }

    public static PayFeeOptionsFragment newInstance(PayTransactionModel transactionModel,
            FeeOptionsListener feeOptionsListener) {
        return new PayFeeOptionsFragment(transactionModel, feeOptionsListener);
    }

    /**
     * Working copy of the fee values. onTextChanged writes the max fee in wei and the gas limit
     * into it; clickView sets all three values before copying them into the transaction.
     */
    private GasModel gasModel;

    /**
     * Slow, normal and fast presets built in initData from the suggested standard, fast and rapid
     * prices. All entries stay null when the transaction has no fee suggestion.
     */
    public GasModel[] gasPresets;
    /**
     * Gas limit read from the transaction when initData runs. onTextChanged rejects any edit below
     * it.
     */
    private String minGasLimit;

    private PayTransactionModel transactionModel;
    private FeeOptionsListener listener;

    /**
     * No-argument constructor for framework re-creation. transactionModel is then restored from
     * saved state in initView, and listener stays null, which is why clickView checks it.
     */
    public PayFeeOptionsFragment() {
    }

    public PayFeeOptionsFragment(PayTransactionModel payTransactionModel,
            FeeOptionsListener confirmFragmentListener) {
        this.transactionModel = payTransactionModel;
        this.listener = confirmFragmentListener;
    }

    /**
     * Callbacks to the hosting screen: onBack for the back control and onConfirm2 after the OK
     * press has written the fees into the transaction.
     */
    public interface FeeOptionsListener {

        void onBack();

        void onConfirm2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_fee_options;
    }

    @Override
    protected void initData() {
        // Seeds gasModel from the transaction and records its gas limit as the floor. Without a
        // fee suggestion it returns before any edit field is filled or watched, so in that case
        // only tvLegalAmount is set up.
        FeeBen txFeeBean = transactionModel.getTxFee();
        gasModel = new GasModel();
        gasModel.setGasLimit(getTransactionGasLimit());
        gasModel.setGasPrice(getTransactionGasPrice());
        gasModel.setGasPriorityPrice(getTransactionPriorityFee());
        minGasLimit = gasModel.getGasLimit();
        gasPresets = new GasModel[3];
        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);
        if (txFeeBean == null) {
            return;
        }
        // Restricts gas-limit typing to digits, so the field normally holds a whole number.
        editGasLimit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        // All three presets share the starting gas limit and differ only in gas price and state.
        GasModel nativeTokenGasModel = new GasModel();
        nativeTokenGasModel.setGasLimit(gasModel.getGasLimit());
        nativeTokenGasModel.setGasPrice(txFeeBean.getStandard());
        nativeTokenGasModel.setGasState(FeeState.SLOW);
        gasPresets[0] = nativeTokenGasModel;
        nativeTokenGasModel = new GasModel();
        nativeTokenGasModel.setGasLimit(gasModel.getGasLimit());
        nativeTokenGasModel.setGasPrice(txFeeBean.getFast());
        nativeTokenGasModel.setGasState(FeeState.NORMAL);
        gasPresets[1] = nativeTokenGasModel;
        nativeTokenGasModel = new GasModel();
        nativeTokenGasModel.setGasLimit(gasModel.getGasLimit());
        nativeTokenGasModel.setGasPrice(txFeeBean.getRapid());
        nativeTokenGasModel.setGasState(FeeState.FAST);
        gasPresets[2] = nativeTokenGasModel;
        feeBarView.setFeeData(transactionModel.getCoin(), txFeeBean, null, 0);
        // The watcher is removed before setText so filling the field does not run validation, then
        // added back. Values show in gwei cut to two decimals; for example, 1500000000 wei shows
        // as 1.5.
        editMaxPriority.removeTextChangedListener(this);
        editMaxPriority.setText(NumberFormatter.truncateScale(Convert.
                        fromWei(gasModel.getGasPriorityPrice(), GWEI).
                        stripTrailingZeros().toPlainString(),
                2));
        editMaxPriority.addTextChangedListener(this);
        // Each field reports focus changes into the live flags that keyBoardShow later copies.
        editMaxPriority.setFocusStateListener((isFocused) -> {
            setPriorityFocused(isFocused);
        });
        editMax.removeTextChangedListener(this);
        editMax.setText(NumberFormatter.truncateScale(
                Convert.fromWei(gasModel.getGasPrice(),GWEI)
                        .stripTrailingZeros().toPlainString(),
                2));
        editMax.addTextChangedListener(this);
        editMax.setFocusStateListener((isFocused) -> {
            setMaxFeeFocused(isFocused);
        });
        editGasLimit.removeTextChangedListener(this);
        editGasLimit.setText(gasModel.getGasLimit());
        editGasLimit.addTextChangedListener(this);
        editGasLimit.setFocusStateListener((isFocused) -> {
            setGasLimitFocused(isFocused);
        });
        // Clears any error marks, then shows the initial fee, fiat value and button state.
        editMaxPriority.setError(false);
        editMax.setError(false);
        refreshAmountDisplay();
    }

    private void setPriorityFocused(boolean isFocused) {
        priorityFocused = isFocused;
    }

    private void setMaxFeeFocused(boolean isFocused) {
        maxFeeFocused = isFocused;
    }

    private void setGasLimitFocused(boolean isFocused) {
        gasLimitFocused = isFocused;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Restores the model only when no constructor supplied one, using the key written by
        // onSaveInstanceState.
        if (savedInstanceState != null && transactionModel == null) {
            transactionModel = (PayTransactionModel) savedInstanceState.getSerializable("key_data");
        }
        tvLegalAmount.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE);
        // Shrinks the panel above the soft keyboard and restores the focused field afterwards
        keyboardLayoutListener = SoftKeyboardListener.attach(mActivity,
                new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
                    // Returns the panel to a bottom-aligned, wrap-content height and shows the top
                    // spacer, fee bar and amounts again.
                    @Override
                    public void keyBoardHide(int height) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.
                                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        baseLayout.setLayoutParams(layoutParams);
                        vTopSeat.setVisibility(View.VISIBLE);
                        feeBarView.setVisibility(View.VISIBLE);
                        tvLegalAmount.setVisibility(View.VISIBLE);
                        tvDigitalAmount.setVisibility(View.VISIBLE);
                    }

                    // Copies the live focus flags first, so restoreFocus acts on the state at the
                    // moment the keyboard appeared.
                    @Override
                    public void keyBoardShow(int height) {
                        priorityNeedsFocus = priorityFocused;
                        maxFeeNeedsFocus = maxFeeFocused;
                        gasLimitNeedsFocus = gasLimitFocused;
                        // Panel height becomes the screen height minus the keyboard height; for
                        // example, 2400 - 900 gives 1500 pixels.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.
                                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                mContext.getResources().
                                        getDisplayMetrics().
                                        heightPixels - height);
                        baseLayout.setLayoutParams(layoutParams);
                        feeBarView.setVisibility(View.GONE);
                        tvLegalAmount.setVisibility(View.GONE);
                        tvDigitalAmount.setVisibility(View.GONE);
                        // The priority field scrolls to the top and the gas-limit field to the
                        // bottom; the max-fee field leaves the scroll position unchanged.
                        if (priorityNeedsFocus) {
                            scrollView.fullScroll(View.FOCUS_UP);
                        }
                        if (gasLimitNeedsFocus) {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                        // Runs 200 ms later, after the new layout params and scroll have been
                        // applied.
                        handler.postDelayed(() -> {
                            restoreFocus();
                        },200);
                    }
                    // Makes the snapshotted field focusable and requests focus on it. If several
                    // flags were set, the gas-limit request comes last and wins.
                    private void restoreFocus(){
                        if (priorityNeedsFocus) {
                            editMaxPriority.setFocusable(true);
                            editMaxPriority.setFocusableInTouchMode(true);
                            editMaxPriority.requestFocus();
                        }
                        if (maxFeeNeedsFocus) {
                            editMax.setFocusable(true);
                            editMax.setFocusableInTouchMode(true);
                            editMax.requestFocus();
                        }
                        if (gasLimitNeedsFocus) {
                            editGasLimit.setFocusable(true);
                            editGasLimit.setFocusableInTouchMode(true);
                            editGasLimit.requestFocus();
                        }
                    }
                });
        // The error panel starts hidden until a balance check shows it.
        layoutError.setVisibility(View.GONE);
        StatusBarHelper.fitStatusBar(mContext, vTopSeat);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the keyboard listener, which is set only if initView ran.
        if (keyboardLayoutListener != null) {
            SoftKeyboardListener.detach(mActivity, keyboardLayoutListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key initView reads back, which lets the no-argument constructor path
        // recover the model.
        outState.putSerializable("key_data", transactionModel);
    }

    /**
     * True when the amount's denom differs from the coin symbol, meaning the coin balance has to
     * cover only the fee.
     */
    private boolean isAmountInOtherDenom() {
        String amountSymbol = transactionModel.getTransactionShowData().getAmount().getDenom();
        String symbol = transactionModel.getCoin().getSymbol();
        return !amountSymbol.equals(symbol);
    }

    /**
     * Closes any open keyboard before acting, so its hide callback restores the full panel.
     */
    @OnClick
    public void clickView(View view) {
        if (KeyboardUtils.KeyBoard(editMax)) {
            KeyboardUtils.closeKeybord(editMax, mContext);
        }
        if (KeyboardUtils.KeyBoard(editGasLimit)) {
            KeyboardUtils.closeKeybord(editGasLimit, mContext);
        }
        if (KeyboardUtils.KeyBoard(editMaxPriority)) {
            KeyboardUtils.closeKeybord(editMaxPriority, mContext);
        }
        int id = view.getId();
        // Converts the gwei text of both fee fields to plain wei strings; for example, 35 becomes
        // 35000000000.
        if (id == R.id.btn_ok) {
            gasModel.setGasPrice(Convert.toWei(editMax.getText().toString(),
                    GWEI).stripTrailingZeros().toPlainString());
            gasModel.setGasPriorityPrice(Convert.toWei(editMaxPriority.getText().toString(),
                    GWEI).stripTrailingZeros().toPlainString());
            // Parsing through Double tolerates a decimal point, so "21000.7" becomes "21000".
            gasModel.setGasLimit(String.valueOf(Double.valueOf(editGasLimit.getText().
                    toString()).intValue()));
            setTransactionPriorityFee(gasModel.getGasPriorityPrice());
            setTransactionGasPrice(gasModel.getGasPrice());
            setTransactionGasLimit(gasModel.getGasLimit());
            // Stored fee is gas price times gas limit in wei; for example, 35000000000 × 21000 =
            // 735000000000000.
            setTransactionFee(new BigDecimal(gasModel.getGasPrice()).multiply
                    (new BigDecimal(gasModel.getGasLimit())).toPlainString());
            if (listener != null) {
                listener.onConfirm2();
            }
        } else if (id == R.id.layout_back) {
            if (listener != null) {
                listener.onBack();
            }
        }
    }

    /**
     * Writes the value into every data block that exists, so both receive it when both are
     * present. setTransactionGasPrice does the same.
     */
    private void setTransactionGasLimit(String gasLimit) {
        if (transactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            transactionModel.getPayTransactionData().getEthereumTransationData().
                    setGasLimit(gasLimit);
        }
        if (transactionModel.getPayTransactionData().getNoneTransationData() != null) {
            transactionModel.getPayTransactionData().getNoneTransationData().
                    setGasLimit(gasLimit);
        }
    }

    private void setTransactionGasPrice(String gasPrice) {
        if (transactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            transactionModel.getPayTransactionData().getEthereumTransationData().
                    setGasPrice(gasPrice);
        }
        if (transactionModel.getPayTransactionData().getNoneTransationData() != null) {
            transactionModel.getPayTransactionData().getNoneTransationData().
                    setGasPrice(gasPrice);
        }
    }

    /**
     * Only the Ethereum data takes a priority fee.
     */
    private void setTransactionPriorityFee(String priorityFee) {
        if (transactionModel.getPayTransactionData().getEthereumTransationData() != null) {
            transactionModel.getPayTransactionData().getEthereumTransationData().
                    setPriorityFee(priorityFee);
        }
    }

    /**
     * The fee goes into the fxFee amount when that object exists; otherwise it becomes the plain
     * fee field.
     */
    private void setTransactionFee(String feeAmount) {
        if (transactionModel.getTransactionShowData().getFxFee() != null) {
            transactionModel.getTransactionShowData().getFxFee().
                    setAmount(feeAmount);
        } else {
            transactionModel.getTransactionShowData().setFee(feeAmount);
        }

    }

    /**
     * Button states: lacking balance, invalid input, and ready to continue.
     */
    enum STATE {
        INSUFFICIENT, INVAILD, SUCCESS
    }

    /**
     * Marks the max-fee field, shows its message and disables the button. showPriorityFeeTooLow
     * does the same for the priority field.
     */
    private void showMaxFeeTooLow() {
        updateButtonState(STATE.INVAILD);
        editMax.setError(true);
        tvErrorTips.setText(R.string.send_token_m_fee_too_low);
        tvErrorTips.setVisibility(View.VISIBLE);
    }

    private void showPriorityFeeTooLow() {
        updateButtonState(STATE.INVAILD);
        editMaxPriority.setError(true);
        tvErrorTips.setText(R.string.send_token_p_fee_too_low);
        tvErrorTips.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the two balance lines of the error panel, then forces the insufficient button state.
     */
    private void showInsufficientBalance() {
        layoutError.setVisibility(View.VISIBLE);
        String tips;
        switch (transactionModel.getTransferAction()) {
            // A cross-chain transfer shows only the chain balance line and hides the first tip.
            case CROSS_CHAIN_TRANSANSFER: {
                String chainBalance = NumberFormatter.formatTokenAmount
                        (transactionModel.getCoin().getDecimals(),
                                transactionModel.getChainAmount());
                tvTips1.setVisibility(View.GONE);
                tips = String.format(getString(R.string.broadcast_tx_balance),
                        chainBalance)
                        + " " + transactionModel.getCoin().getSymbol();
            }
            break;
            default: {
                AmountModel amountModel = transactionModel.getTransactionShowData().getAmount();
                String totalFeeWei = getFeeAmount();
                String totalFee = NumberFormatter.truncateScale(NumberFormatter.toPlainTokenAmount
                        (transactionModel.getCoin().getDecimals(), totalFeeWei), 8);
                String amount = amountModel.getAmount();
                String chainAmount = transactionModel.getChainAmount();
                String chainBalance = NumberFormatter.formatTokenAmount(transactionModel.getCoin().getDecimals(),
                        chainAmount);

                // In another token, the first tip lists the amount in its own denom and decimals
                // beside the fee. In the coin, it lists amount plus fee as one total.
                if (isAmountInOtherDenom()) {
                    String balance = NumberFormatter.formatTokenAmount(amountModel.getDecimals(), amount);
                    tvTips1.setText(String.format(getString(R.string.total_balance_1),
                            balance + " " + amountModel.getDenom(),
                            totalFee + " " + transactionModel.getCoin().getSymbol()));
                } else {
                    String balance = NumberFormatter.formatTokenAmount(transactionModel.getCoin().getDecimals(),
                            new BigDecimal(amount).add(new BigDecimal(totalFeeWei))
                                    .toPlainString());
                    tvTips1.setText(String.format(getString(R.string.total_balance_1),
                            balance + " " + transactionModel.getCoin().getSymbol(),
                            totalFee + " " + transactionModel.getCoin().getSymbol()));
                }
                tips = String.format(getString(R.string.broadcast_tx_balance), chainBalance + " " +
                        transactionModel.getCoin().getSymbol());
            }
        }
        tvTips2.setText(tips);
        updateButtonState(STATE.INSUFFICIENT);
    }

    /**
     * INSUFFICIENT and SUCCESS leave the switch and hide the error tip text below it. INVAILD
     * returns early, keeping the tip visible, so the error message set by its caller stays on
     * screen.
     */
    private void updateButtonState(STATE state) {
        switch (state) {
            case INSUFFICIENT: {
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_FA6237));
                btnOk.setText(R.string.send_token_insufficient_balance);
                btnOk.setClickable(false);
                layoutError.setVisibility(View.VISIBLE);
            }
            break;
            case SUCCESS: {
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32));
                btnOk.setText(R.string.next);
                btnOk.setClickable(true);
                layoutError.setVisibility(View.GONE);
                tvErrorTips.setText("");
            }
            break;
            case INVAILD: {
                btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
                btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_10FFFFFF));
                btnOk.setText(R.string.next);
                btnOk.setClickable(false);
                layoutError.setVisibility(View.GONE);
                tvErrorTips.setVisibility(View.VISIBLE);
            }
            return;
            default:
                return;
        }
        tvErrorTips.setVisibility(View.GONE);
    }

    /**
     * Fiat value is rate times balance; for example, a rate of 2.5 and a balance of 0.0021 give
     * 0.00525. With no rate for the symbol, only the rate symbol with a tilde is shown.
     */
    private void updateLegalAmount(String balance) {
        RateModel rateByDenom = User.getRate(transactionModel.getCoin().getSymbol());
        if (rateByDenom != null) {
            BigDecimal legalAmount = new BigDecimal(rateByDenom.getRate()).multiply
                    (new BigDecimal(balance));
            tvLegalAmount.setChangeText(legalAmount.toPlainString());
        } else {
            tvLegalAmount.setText(RateSymbolStore.getInstance().getRateSymbolWithTilde());
        }
    }

    /**
     * Unused TextWatcher callback; all work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Validates in a fixed order: presence of both fees, priority of at least 1 gwei, max fee
     * against the suggested base plus priority, then the gas limit. The first failure shows its
     * message and returns.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        double maxFee = 0;
        double gasLimit = 0;
        double maxFeePriority = 0;
        String maxFeeText = editMax.getText().toString();
        String gasLimitText = editGasLimit.getText().toString();
        String maxFeePriorityText = editMaxPriority.getText().toString();

        if (TextUtils.isEmpty(maxFeeText)) {
            showMaxFeeTooLow();
            return;
        }
        if (TextUtils.isEmpty(maxFeePriorityText)) {
            showPriorityFeeTooLow();
            return;
        }

        // Text that fails to parse leaves the priority at 0, so the check below rejects it as too
        // low.
        try {
            maxFeePriority = Double.parseDouble(maxFeePriorityText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (maxFeePriority < 1) {
            showPriorityFeeTooLow();
            return;
        }

        // Text that fails to parse leaves the max fee at 0. That passes the negative check but
        // fails the minimum comparison whenever the minimum is positive.
        try {
            maxFee = Double.parseDouble(maxFeeText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (maxFee < 0) {
            showMaxFeeTooLow();
            return;
        }

        // The max fee has to cover the suggested base fee plus the priority fee
        BigDecimal minGasPrice = new BigDecimal(transactionModel.getTxFee().getSuggest()).add(
                Convert.toWei("" + maxFeePriority, GWEI));
        // For example, a suggestion of 30000000000 wei plus a 2 gwei priority gives a minimum of
        // 32000000000. A max fee of 31 is rejected, while 35 passes.
        BigDecimal userGasPrice = Convert.toWei("" + maxFee, GWEI);

        if (userGasPrice.compareTo(minGasPrice) < 0) {
            showMaxFeeTooLow();
            return;
        }
        // Both fee fields are now valid, so their marks and the tip are cleared before the gas
        // limit is checked.
        editMax.setError(false);
        editMaxPriority.setError(false);
        tvErrorTips.setVisibility(View.GONE);
        tvErrorTips.setText("");

        // The gas limit must be positive and at least minGasLimit; for example, with a floor of
        // 21000, an entry of 20000 is rejected.
        try {
            gasLimit = Double.parseDouble(gasLimitText);
            if (gasLimit <= 0) {
                tvErrorTips.setText(String.format(mContext.getResources().
                        getString(R.string.send_token_fee_minimal_gas_limit), minGasLimit));
                updateButtonState(STATE.INVAILD);
                editGasLimit.setError(true);
                return;
            } else if (!(gasLimit >= Double.parseDouble(minGasLimit))) {
                tvErrorTips.setText(String.format(mContext.getResources().
                        getString(R.string.send_token_fee_minimal_gas_limit), minGasLimit));
                updateButtonState(STATE.INVAILD);
                editGasLimit.setError(true);
                return;
            } else {
                tvErrorTips.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvErrorTips.setText(String.format(mContext.getResources().
                    getString(R.string.send_token_fee_minimal_gas_limit), minGasLimit));
            refreshAmountDisplay();
            updateButtonState(STATE.INVAILD);
            editGasLimit.setError(true);
            return;
        }

        // Only the max fee in wei and the gas limit go into gasModel here. The priority fee
        // reaches the model when OK is pressed.
        editGasLimit.setError(false);
        BigDecimal ethGasPrice = Convert.toWei(maxFeeText, GWEI);
        gasModel.setGasPrice(ethGasPrice.toPlainString());
        gasModel.setGasLimit(gasLimitText);
        refreshAmountDisplay();
    }

    /**
     * Unused TextWatcher callback required by the interface.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
