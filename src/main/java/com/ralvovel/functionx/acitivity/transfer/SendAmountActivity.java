/*
 * Drives the screen where the user types an amount to send for one coin and one of its addresses
 * on a number keypad, either in token units or in fiat. initData loads the coin, the address and
 * any preset amount from the intent. Each keypad change then goes through inputNumChange to
 * updateAmountText and updateOkButton, which compare the amount with the balance and animate a
 * warning strip in or out. Switching modes, picking another coin or address, and filling the
 * maximum all rewrite inputAmount and isDigitalMode, which every label and check reads. On
 * confirm, goToSendAddress converts the amount and opens SendAddressActivity with a new
 * TransactionModel.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import butterknife.BindView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.common.view.PxKeyBoardView;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import app.helper.NumberFormatter;
import app.helper.RateSymbolStore;

import java.math.BigDecimal;

import me.grantland.widget.AutofitTextView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class SendAmountActivity extends BaseActivity implements View.OnClickListener, PxKeyBoardView.InputNumValueListener, PublicSelectCoinAndAddressDialogFragment.SelectCallback {

    private AutofitTextView tvInputAmount;
    private PxKeyBoardView keyboardView;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.layout_select)
    RelativeLayout layoutSelect;
    @BindView(R.id.layout_chain)
    FunctionxCoinChainView layoutChain;

    private RelativeLayout layoutTips;
    private ImageView ivIcon;
    private AutofitTextView tvCurrencyBalance;
    private TextView tvSwitchAmount;

    /**
     * Current keypad text; it is kept as "0" rather than empty so that the BigDecimal and Double
     * parsing below always has a number.
     */
    private String inputAmount = "0";
    /**
     * True when inputAmount is in token units, false when it is in fiat; every label and balance
     * check branches on it.
     */
    private boolean isDigitalMode = true;
    private String toAddress;
    private CoinModel coinModel;
    private AddressModel addressModel;
    /**
     * Either the model passed in the intent or one built in initData; its cross-chain coin, when
     * set, locks coin and address selection.
     */
    private TransactionModel transactionModel;
    /**
     * Last computed insufficiency, kept so the warning strip animates only when the state flips,
     * not on every keystroke.
     */
    private boolean amountInsufficient;

    /**
     * Fills both amount labels. In token mode the second label shows the fiat value, for example 2
     * tokens at price 3.5 show the rate symbol and 7. In fiat mode it shows the token value.
     */
    private void updateAmountText() {
        String symbol = RateSymbolStore.getInstance().getRateSymbol();
        if (isDigitalMode) {
            tvInputAmount.setText(inputAmount + " " + coinModel.getShowSymbol());
            if (TextUtils.isEmpty(coinModel.getLegalPrice())) {
                tvSwitchAmount.setText(symbol + " 0");
            } else {
                BigDecimal amount = new BigDecimal(inputAmount).multiply(new BigDecimal(coinModel.getLegalPrice()));
                tvSwitchAmount.setText(symbol + " " + NumberFormatter.formatShortAmount(amount.toPlainString()));
            }
        } else {
            tvInputAmount.setText(symbol + " " + inputAmount);
            // Fiat divided by price, rounded half-up to the coin's decimals, then scaled by ten to
            // the decimals to fit formatTokenAmount; for example 10 / 4 with 6 decimals gives
            // 2.500000, which becomes 2500000.
            BigDecimal bigDecimal = new BigDecimal(inputAmount).divide(new BigDecimal(coinModel.getLegalPrice()), coinModel.getDecimals(), BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.TEN.pow(coinModel.getDecimals()));
            tvSwitchAmount.setText(NumberFormatter.formatTokenAmount(coinModel.getDecimals(), bigDecimal
                    .stripTrailingZeros()
                    .toPlainString()) + " " + coinModel.getShowSymbol());
        }
    }

    /**
     * Returns true and disables OK when the amount is zero, unless the coin is Ethereum or BNB
     * Smart Chain, which may send a zero amount. The other callers ignore the result; inputOk uses
     * it to stop.
     */
    private boolean checkZeroAmount() {
        if (Double.valueOf(inputAmount).doubleValue() == 0
                && transactionModel.getCoin() != Coin.ETHEREUM
                && transactionModel.getCoin() != Coin.BINANCE_SMART_CHAIN) {
            keyboardView.setOkSelect(false);
            return true;
        }
        return false;
    }

    /**
     * The fiat mode switch is only usable when both a coin price and a fiat balance exist, since
     * fiat mode needs both to convert and compare.
     */
    private void updateSwitchState() {
        if (!TextUtils.isEmpty(coinModel.getLegalPrice()) && !TextUtils.isEmpty(addressModel.getLegalBalance())) {
            ivSwitch.setAlpha(1f);
            ivSwitch.setClickable(true);
        } else {
            ivSwitch.setAlpha(0.3f);
            ivSwitch.setClickable(false);
        }
    }

    /**
     * Drops the warning strip before zeroing the input so that amountInsufficient matches the
     * cleared amount, then clears the second label and re-applies the zero-amount rule.
     */
    private void resetInput() {
        if (amountInsufficient) {
            hideTips();
            amountInsufficient = false;
        }
        inputAmount = "0";
        keyboardView.clean();
        refreshAmountLabels();
        checkZeroAmount();
    }

    /**
     * Reverses showTips: the strip starts at 24dp down and fully visible, then slides to 0 while
     * fading out.
     */
    private void hideTips() {
        layoutTips.setAlpha(1f);
        layoutTips.setTranslationY(DensityUtils.dip2px(mContext, 24));
        ViewCompat.animate(layoutTips)
                .translationY(0)
                .alpha(0)
                .setInterpolator(new animation.Interpolator())
                .setDuration(250)
                .start();
    }

    /**
     * Proceeds only when the balance covers the amount; otherwise the amount label shakes. The
     * chain amount is scaled up with the coin's decimals before it is stored in the new model.
     */
    private void goToSendAddress() {
        if (!isAmountInsufficient()) {
            String chainAmount = getChainAmount();
            String scaleUpAmount =  NumberFormatter.scaleUpAmount(coinModel.getDecimals(), chainAmount);
            TransactionModel model = new TransactionModel();
            model.setCoinModel(coinModel);
            model.setAddressModel(addressModel);
            model.setToAddress(toAddress);
            model.setAmount(scaleUpAmount);
            if (transactionModel != null) {
                // Carries the cross-chain target over so that the next screen keeps the bridge
                // context.
                model.setToCrossCoin(transactionModel.getToCrossCoin());
            }
            Intent intent = new Intent(mContext, SendAddressActivity.class);
            intent.putExtra("key_data", model);
            startActivity(intent);
        } else {
            shakeAmount();
        }
    }

    /**
     * 判断输入的金额是否大于拥有的钱
     */
    private boolean isAmountInsufficient() {
        // Token mode compares against the token balance converted with the coin's decimals. Fiat
        // mode compares against the fiat balance directly.
        if (isDigitalMode) {
            Log.d("SendAmountActivity", "getAmountInsuff:  inputAmount:" + inputAmount + "----" + addressModel.getDigitalBalance());
            int compareTo = new BigDecimal(inputAmount).compareTo(new BigDecimal(NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), addressModel.getDigitalBalance())));
            return compareTo > 0;
        } else {
            Log.d("SendAmountActivity", "getAmountInsuff:  inputAmount:" + inputAmount + "----" + addressModel.getLegalBalance());
            return new BigDecimal(inputAmount).compareTo(new BigDecimal(addressModel.getLegalBalance())) > 0;
        }
    }

    /**
     * Returns the amount in token units: the typed text in token mode, or the fiat amount
     * converted through the price, as in updateAmountText, and then passed to toPlainTokenAmount.
     */
    private String getChainAmount() {
        String chainAmount;
        if (isDigitalMode) {
            chainAmount = inputAmount;
        } else {
            // 按照法币转代币
            BigDecimal amount = new BigDecimal(inputAmount).divide(new BigDecimal(coinModel.getLegalPrice()), coinModel.getDecimals(),
                    BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.TEN.pow(coinModel.getDecimals()));
            chainAmount = NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), amount.stripTrailingZeros().toPlainString());
        }
        return chainAmount;
    }

    /**
     * Long press on the amount shows a paste popup. Returning false leaves the long click
     * unconsumed.
     */
    private boolean showPastePopup(View v) {
        QuickPopupConfig basePopupConfig = new QuickPopupConfig();
        QuickPopup popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.paste_pop_window)
                .config(basePopupConfig
                        .gravity(49)
                        .offsetY(DensityUtils.dp2px(this, 10))
                        .outSideDismiss(true)
                        .backgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                        .withClick(R.id.tv_paste, view -> {
                            // Closes the popup through the listener registered after show(); that
                            // listener is set by the time a click can arrive.
                            basePopupConfig.getDismissListener().onDismiss();
                            String txt = getClipboardText();
                            // Only plain decimals with up to 18 fraction digits are pasted. They
                            // go through the keypad and inputNumChange, so the labels and checks
                            // update as if typed.
                            if (isValidAmount(txt)) {
                                if (coinModel != null) {
                                    keyboardView.setInputAmount(txt);
                                    inputNumChange(txt);
                                }
                            } else {
                                ToastUtil.toastMessage(getString(R.string.paste_board_amount_error));
                            }
                        })
        ).show(tvInputAmount);
        // The dismiss listener needs the popup reference, which exists only once show() has
        // returned.
        basePopupConfig.dismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popup.dismiss();
            }
        });
        return false;
    }

    /**
     * Shows only the typed amount and blanks the converted label. Unlike updateAmountText it needs
     * no price, so it works right after a reset.
     */
    private void refreshAmountLabels() {
        if (isDigitalMode) {
            tvInputAmount.setText(inputAmount + " " + coinModel.getShowSymbol());
        } else {
            tvInputAmount.setText(RateSymbolStore.getInstance().getRateSymbol() + " " + inputAmount);
        }
        tvSwitchAmount.setText("");
    }

    /**
     * Forces token mode with the coin's decimals and puts the full token balance in the input. An
     * empty conversion falls back to "0".
     */
    private void fillMaxAmount() {
        isDigitalMode = true;
        keyboardView.setDecimals(coinModel.getDecimals());
        inputAmount = NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), addressModel.getDigitalBalance());
        if (TextUtils.isEmpty(inputAmount)) {
            inputAmount = "0";
        }
        keyboardView.setInputAmount(inputAmount);
        updateAmountText();
        updateOkButton();
    }

    /**
     * Flips the unit. Token mode resets and then restores the coin's decimals; fiat mode allows 6
     * decimals and then resets. Either way, a typed amount never carries over between units.
     */
    private void toggleAmountMode() {
        isDigitalMode = !isDigitalMode;
        if (isDigitalMode) {
            resetInput();
            keyboardView.setDecimals(coinModel.getDecimals());
        } else {
            setLegalMode();
        }
    }

    private void setLegalMode() {
        keyboardView.setDecimals(6);
        resetInput();
    }

    /**
     * Shakes the amount label sideways 10 cycles within 250ms, then snaps it back to 0 in
     * onAnimationEnd so that no offset remains.
     */
    private void shakeAmount() {
        ViewCompat.animate(tvInputAmount)
                .translationX(DensityUtils.dp2px(mContext, 5))
                .setInterpolator(new CycleInterpolator(10))
                .setListener(new ViewPropertyAnimatorListener() {

                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        tvInputAmount.setTranslationX(0f);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                })
                .setDuration(250)
                .start();
    }

    /**
     * When the amount fits the balance, OK is enabled but may be turned off again by the
     * zero-amount rule. The warning strip only animates on a change from the previous state.
     */
    private void updateOkButton() {
        boolean insufficient = isAmountInsufficient();
        if (!insufficient) {
            keyboardView.setOkSelect(true);
            checkZeroAmount();
        } else {
            keyboardView.setOkSelect(false);
        }
        if (amountInsufficient != insufficient) {
            if (insufficient) {
                showTips();
            } else {
                hideTips();
            }
        }
        amountInsufficient = insufficient;
    }

    /**
     * Slides the strip 24dp down while fading it in from transparent.
     */
    private void showTips() {
        layoutTips.setTranslationY(0);
        layoutTips.setAlpha(0f);
        ViewCompat.animate(layoutTips)
                .translationY(DensityUtils.dp2px(mContext, 24))
                .alpha(1)
                .setInterpolator(new animation.Interpolator())
                .setDuration(250)
                .start();
    }

    /**
     * Shows the icon, balance, address and any cached remark for the current address, and sets the
     * keypad decimals. OK starts enabled only if the token balance is non-empty and not "0".
     */
    private void refreshAddressInfo() {
        GlideUtils.dispCirclelayImageView(mContext, coinModel.getImg(), ivIcon);
        if (TextUtils.isEmpty(addressModel.getDigitalBalance())) {
            tvCurrencyBalance.setText(R.string.name_null_state_4);
        } else {
            tvCurrencyBalance.setText(NumberFormatter.formatTokenAmount(coinModel.getDecimals(), addressModel.getDigitalBalance()) + " " + coinModel.getShowSymbol());
        }
        keyboardView.setDecimals(coinModel.getDecimals());
        tvAddress.setText(addressModel.getAddress());
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(addressModel.getAddress());
        if (remark != null) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(remark.getRemark());
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        keyboardView.setOkSelect(!TextUtils.isEmpty(addressModel.getDigitalBalance()) && !addressModel.getDigitalBalance().equals("0"));
        refreshAmountLabels();
    }

    /**
     * Accepts digits with an optional fraction of 1 to 18 digits. "12.5" passes, while ".5", "12."
     * and "-1" fail.
     */
    private boolean isValidAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return false;
        }
        String regex = "[0-9]+(\\.[0-9]{1,18})?";
        return amount.matches(regex);
    }

    @Override
    public void cleanNum() {
        resetInput();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_send_amount;
    }

    @Override
    protected void initData() {
        // Without an intent model, the first coin and its first address are used, which assumes
        // both lists are non-empty.
        transactionModel = (TransactionModel) getIntent().getSerializableExtra("key_data");
        if (transactionModel == null) {
            coinModel = WalletDaoManager.getCoinListForIndex().get(0);
            addressModel = coinModel.getAccountAddressList().get(0);
            transactionModel = new TransactionModel();
            transactionModel.setCoinModel(coinModel);
            transactionModel.setAddressModel(addressModel);
        } else {
            coinModel = transactionModel.getCoinModel();
            addressModel = transactionModel.getAddressModel();
            toAddress = transactionModel.getToAddress();
            // The asset sheet and the bridge hand no amount: the input starts at "0".
            inputAmount = transactionModel.getAmount() == null ? "0" : transactionModel.getAmount();
            if (transactionModel.getToCrossCoin() != null) {
                ivArrow.setVisibility(View.INVISIBLE);
            }
        }
        layoutChain.setChainType(coinModel.getChainType(), coinModel.getSymbol(),coinModel.getContract());
        refreshAddressInfo();
        updateSwitchState();
        Log.e("SendAmountActivity", "initData: " + inputAmount);
        // A preset positive amount is pushed through the keypad like typed input. Selection is
        // then locked so that the amount cannot be paired with another coin.
        if (Double.parseDouble(inputAmount) > 0) {
            keyboardView.setInputAmount(inputAmount);
            inputNumChange(inputAmount);
            ivArrow.setVisibility(View.INVISIBLE);
            layoutSelect.setClickable(false);
        }
        // Applied last so that a zero preset, or the default "0", leaves OK disabled where the
        // coin requires a positive amount.
        checkZeroAmount();
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(R.string.send);
        tvInputAmount = findViewById(R.id.tv_input_amount);
        keyboardView = findViewById(R.id.pkb_input);
        keyboardView.setInputNumValueListener(this);
        ivSwitch.setOnClickListener(this);
        layoutSelect.setOnClickListener(this);
        layoutTips = findViewById(R.id.layout_tips);
        ivIcon = findViewById(R.id.img_icon);
        tvCurrencyBalance = findViewById(R.id.tv_currency_balance);
        tvSwitchAmount = findViewById(R.id.tv_switch_amount);
        findViewById(R.id.tv_max).setOnClickListener(this);
        tvInputAmount.setOnLongClickListener(view -> {
            return showPastePopup(view);
        });
    }

    @Override
    public void inputNumChange(String value) {
        inputAmount = value;
        if (TextUtils.isEmpty(inputAmount)) {
            inputAmount = "0";
        }
        updateAmountText();
        updateOkButton();
    }

    @Override
    public void inputOk(String value) {
        inputAmount = value;
        // Because && binds tighter than ||, this goes ahead when the typed amount is non-zero or
        // the balance is non-zero. The zero-amount rule then still stops zero for most coins.
        if (!TextUtils.isEmpty(inputAmount) && !inputAmount.equals("0")
                || !TextUtils.isEmpty(addressModel.getDigitalBalance()) && !addressModel.getDigitalBalance().equals("0")) {
            if (checkZeroAmount()) return;
            keyboardView.setOkSelect(true);
            goToSendAddress();
            return;
        }
        keyboardView.setOkSelect(false);
    }

    @Override
    public void invalidInput() {
        shakeAmount();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * 获取剪切板数据
     */
    public String getClipboardText() {
        // Falls back to "0" with a toast when the clipboard has no primary clip; the paste handler
        // accepts this "0" as a valid amount.
        String text = "0";
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 判断剪切板是否为空，为空复制发toast提示且直接返回
        if (!clipboardManager.hasPrimaryClip()) {
            ToastUtil.toastMessage(getString(R.string.paste_board_content_empty));
        } else {
            // Takes only the first clip item, coerced to text.
            text = clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(this).toString();
        }
        return text;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_switch) {
            toggleAmountMode();
        } else if (id == R.id.layout_select) {
            // 监测到跨链，不能修改
            if (transactionModel.getToCrossCoin() != null) return;
            TransactionModel model = new TransactionModel();
            model.setCoinModel(coinModel);
            model.setAddressModel(addressModel);
            // The dialog gets a fresh model holding only the current coin and address, and reports
            // back through selectUseAddress.
            PublicSelectCoinAndAddressDialogFragment fragment = PublicSelectCoinAndAddressDialogFragment.newInstance(model, null, null, null, this);
            fragment.show(getSupportFragmentManager(), "");
        } else if (id == R.id.tv_max) {
            fillMaxAmount();
        }
    }

    @Override
    public void selectUseAddress(CoinModel coinModel, AddressModel addressModel) {
        this.coinModel = coinModel;
        this.addressModel = addressModel;
        transactionModel.setCoinModel(coinModel);
        transactionModel.setAddressModel(addressModel);
        layoutChain.setChainType(coinModel.getChainType(), coinModel.getSymbol(), coinModel.getContract());
        updateSwitchState();
        isDigitalMode = true;
        resetInput();
        keyboardView.setDecimals(coinModel.getDecimals());
        refreshAddressInfo();
    }

    @Override
    public void selectBack() {

    }
}
