/*
 * Delegates tokens to `validator`, or, when `isRedelegate` is set, moves an existing delegation
 * from `oldValidator` to `validator`. `initView` reads the intent extras that `initData` depends
 * on. `initData` fills the validator card and balances and starts observing fresh balances from
 * the ViewModel. Each edit of the amount re-checks it against a maximum and enables Next only for
 * amounts above zero and within that maximum. Next requires the terms checkbox. It then builds
 * display data and an FxData message for TransactionManager, and after success it clears the
 * amount and refetches the balance, which updates the maximum through the observer.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.delegator.dialog.ReDelegateTipsDialog;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.acitivity.transfer.result.DelegationPaySuccessDialogFragment;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.DelegateBalanceModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.NewEditTextInputPercentageView;
import com.ralvovel.functionx.view.ValidatorTextView;
import com.ralvovel.functionx.viewmodel.ValidatorViewModel;
import com.ralvovel.functionx.viewmodel.ValidatorViewModelFactory;

import app.helper.BrowserUtils;
import app.helper.NumberFormatter;

import java.math.BigDecimal;
import java.util.List;

public class DelegateActivity extends BaseActivity implements NewEditTextInputPercentageView.OnEditableChangedListener {

    @BindView(R.id.iv_coin)
    ImageView iconCoin;
    @BindView(R.id.cb_term)
    AppCompatCheckBox cbTerm;

    @BindView(R.id.tv_validator_address)
    AppCompatTextView tvValidatorAddress;
    @BindView(R.id.tv_validator_name)
    AppCompatTextView tvValidatorName;

    @BindView(R.id.tv_available_balance)
    AppCompatTextView tvAvailableBalance;

    @BindView(R.id.tv_available_balance_title)
    AppCompatTextView tvAvailableBalanceTitle;

    @BindView(R.id.tv_delegate_balance)
    AppCompatTextView tvDelegateBalance;

    @BindView(R.id.tv_delegate_balance_title)
    AppCompatTextView tvDelegateBalanceTitle;

    @BindView(R.id.tv_rewards_balance)
    AppCompatTextView tvRewardsBalance;

    @BindView(R.id.tv_rewards_balance_title)
    AppCompatTextView tvRewardsBalanceTitle;


    @BindView(R.id.tv_state)
    ValidatorTextView tvState;

    @BindView(R.id.layout_validator_info)
    RelativeLayout layoutValidatorInfo;

    @BindView(R.id.editTextInputPercentageView)
    NewEditTextInputPercentageView editTextInputPercentageView;

    @BindView(R.id.btn_next)
    AppCompatButton btnNext;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.layout_fx_blur)
    FxBlurLayout layoutFxBlur;


    @BindView(R.id.tv_term_service)
    AppCompatTextView tvTermService;

    private Coin coin;


    private ValidatorListModel validator;
    /**
     * The source validator, read from an extra that is only expected when redelegating. The
     * redelegate branches below read its amount, rewards and addresses.
     */
    private ValidatorListModel oldValidator;
    private boolean isRedelegate;
    private ValidatorViewModel viewModel;

    /**
     * Both come from `validator` in `initData`. `onBalanceLoaded` overwrites the balance in
     * `addressModel`, and the maximum checks read it.
     */
    private AddressModel addressModel;
    private CoinModel coinModel;

    /**
     * Runs on every edit of the amount field, so the Next button state always follows the current
     * text.
     */
    @Override
    public void onEditableChanged(Editable s) {
        updateNextButton(s.toString());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delegate;
    }

    @Override
    protected void initData() {
        editTextInputPercentageView.setTextChangedListener(this);
        editTextInputPercentageView.getEditText().setCoinVisible(View.GONE);
        tvValidatorAddress.setText(validator.getValidatorAddress());
        tvValidatorName.setText(validator.getValidatorName());
        setValidatorState(validator.getStatus());
        GlideUtils.loadValidatorICon(mContext, validator.getValidatorAddress(), iconCoin);

        coinModel = validator.getCoinModel();
        addressModel = validator.getAddressModel();

        // Redelegating hides the wallet's available balance, because the maximum is the old
        // validator's delegation, whose amount and rewards are shown instead.
        if (isRedelegate) {
            tvAvailableBalance.setVisibility(View.GONE);
            tvAvailableBalanceTitle.setVisibility(View.GONE);
            tvDelegateBalance.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), oldValidator.getDelegateAmount()) + " " + coin.getSymbol());
            tvRewardsBalance.setText(formatRewards(oldValidator.getDelegateRewards()));
        } else {
            // A plain delegation with nothing yet delegated, meaning zero or less, hides the
            // delegated and reward rows together with their titles.
            if (new BigDecimal(validator.getDelegateAmount()).compareTo(BigDecimal.ZERO) <= 0) {
                tvDelegateBalance.setVisibility(View.GONE);
                tvRewardsBalance.setVisibility(View.GONE);

                tvDelegateBalanceTitle.setVisibility(View.GONE);
                tvRewardsBalanceTitle.setVisibility(View.GONE);
            } else {
                tvDelegateBalance.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), validator.getDelegateAmount()) + " " + coin.getSymbol());
                tvRewardsBalance.setText(formatRewards(validator.getDelegateRewards()));
            }
        }

        // Sets the maximum from the balance already stored in `addressModel`. The observer below
        // refreshes it when new data arrives.
        refreshMaxBalance(coinModel, addressModel);

        viewModel = ViewModelProviders.of(this, new ValidatorViewModelFactory()).get(ValidatorViewModel.class);
        viewModel.getDelegateBalance().observe(this, delegateBalanceModel -> onBalanceLoaded(delegateBalanceModel));

        // When the keyboard shows, the view scrolls to the bottom of the terms line; when it
        // hides, the view scrolls to the end.
        SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
            }

            @Override
            public void keyBoardShow(int height) {
                nestedScrollView.scrollTo(0, tvTermService.getBottom());
            }
        });

    }

    private void submitDelegate() {
        // The typed amount is scaled by `coinModel`'s decimals. The same string is used for both
        // the display amount and the FxData amount.
        String amount = NumberFormatter.scaleUpAmount(coinModel.getDecimals(), editTextInputPercentageView.getText());
        TransactionShowData data = new TransactionShowData();
        String realSymbol = WalletDaoManager.getInstance().getRealSymbol(coinModel.getSymbol());
        data.setAmount(new AmountModel(amount, realSymbol, coinModel.getDecimals()));
        // The fee amount is left null; only its symbol and decimals are set here.
        data.setFxFee(new AmountModel(null, realSymbol, coinModel.getDecimals()));

        FxData fxData = new FxData();
        // When redelegating, the display shows a move from the old validator to the new one and
        // carries the old validator's rewards. A plain delegation shows a move from the wallet
        // address to the validator.
        if (isRedelegate) {
            data.setToAddress(validator.getValidatorAddress());
            data.setFromAddress(oldValidator.getValidatorAddress());
            fxData.setMsgType(MsgType.MSG_BEGIN_REDELEAGTE);
            data.setDelegateRewards(oldValidator.getDelegateRewards());
        } else {
            data.setToAddress(validator.getValidatorAddress());
            data.setFromAddress(addressModel.getAddress());
            fxData.setMsgType(MsgType.MSG_DELEGATE);
        }

        // The redelegate message names both source and destination validators with their names.
        // The delegate message names only the target validator. In both cases the delegator is the
        // wallet address.
        if (isRedelegate) {
            fxData.setDelegatorAddress(addressModel.getAddress());
            fxData.setValidatorDstAddressName(validator.getValidatorName());
            fxData.setValidatorDstAddress(validator.getValidatorAddress());
            fxData.setValidatorSrcAddress(oldValidator.getValidatorAddress());
            fxData.setValidatorSrcAddressName(oldValidator.getValidatorName());
        } else {
            fxData.setValidatorAddress(validator.getValidatorAddress());
            fxData.setDelegatorAddress(addressModel.getAddress());
        }
        fxData.setAmount(new AmountModel(amount, coinModel.getSymbol()));
        FunctionXTransationData transationData2 = new FunctionXTransationData();

        transationData2.setFeeSymbol(WalletDaoManager.getInstance().getSymbol(FunctionxNodeConfig.getInstance().getNodeChainType(coin), coin.getSymbol()));
        transationData2.setFromAddress(addressModel.getAddress());
        // The outer transaction amount is "0"; the staked amount goes only in `fxData`.
        transationData2.setAmount(new AmountModel("0", coinModel.getSymbol()));
        transationData2.setFxData(fxData);
        transationData2.setCoin(coin);
        TransactionManager
                .create(this, layoutFxBlur)
                .setCoin(coin)
                .setTransferAction(NTransferAction.DELEGATE_TRANSANSFER)
                .setTransactionShowData(data)
                .setNoneTransationData2(transationData2)
                .setTransactionUi(new TransactionManager.TransactionUi(this) {
                    @Override
                    public void onBack() {
                        super.onBack();
                    }

                    @Override
                    public void showError(String message) {
                        super.showError(message);
                    }

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                        // The success dialog can be dismissed only after a redelegation. Clearing
                        // the amount and refetching the balance then lead, through the observer,
                        // to a new maximum.
                        DelegationPaySuccessDialogFragment.create(payTransactionModel, transationResult)
                                .setDismissible(isRedelegate)
                                .show(getSupportFragmentManager(), "delegare");
                        editTextInputPercentageView.clearAmount();
                        viewModel.fetchDelegateBalance(coin, addressModel.getAddress());
                    }
                })
                .checkPendingTransaction();
    }

    /**
     * Builds one "amount SYMBOL" line per reward, with a newline between entries but none after
     * the last. For example, two rewards give "1.2 A\n0.3 B". An empty list gets a single zero
     * entry in the coin's symbol, added to the list that was passed in. Every amount is formatted
     * with the coin's decimals, whatever its unit.
     */
    private String formatRewards(List<RewardAmountModel> list) {
        if (list.size() == 0) {
            RewardAmountModel rewardAmountModel = new RewardAmountModel();
            rewardAmountModel.setUnit(coin.getSymbol());
            rewardAmountModel.setAmount("0");
            list.add(rewardAmountModel);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            stringBuffer.append(NumberFormatter.formatCompactAmount(coin.getDecimals(), list.get(i).getAmount()));
            stringBuffer.append(" " + WalletDaoManager.getInstance().getRealSymbol(list.get(i).getUnit()));
            if (list.size() > 1 && i != list.size() - 1) {
                stringBuffer.append("\n");
            }
        }
        return stringBuffer.toString();
    }


    /**
     * Stores the fetched balance in `addressModel` before refreshing, because `updateNextButton`
     * reads the maximum from that same object.
     */
    private void onBalanceLoaded(DelegateBalanceModel delegateBalanceModel) {
        addressModel.setDigitalBalance(delegateBalanceModel.getBalance());
        refreshMaxBalance(coinModel, addressModel);
    }

    /**
     * Sets the maximum to the old validator's delegated amount, using `coin` decimals, when
     * redelegating. Otherwise it uses the wallet balance with `coinModel` decimals. That maximum
     * feeds the available-balance text, shown with 8 decimals, and the input view's limits.
     */
    private void refreshMaxBalance(CoinModel coinModel, AddressModel addressModel) {
        String maxBalance;
        if (isRedelegate) {
            maxBalance = NumberFormatter.toPlainTokenAmount(coin.getDecimals(), oldValidator.getDelegateAmount());
            editTextInputPercentageView.setMaxBalanceText(NumberFormatter.toPlainTokenAmount(coin.getDecimals(), oldValidator.getDelegateAmount()));
        } else {
            maxBalance = NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), addressModel.getDigitalBalance());
            editTextInputPercentageView.setMaxBalanceText(NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), addressModel.getDigitalBalance()));
        }
        tvAvailableBalance.setText(NumberFormatter.formatWithDecimals(maxBalance, 8) + " " + coin.getSymbol());
        Log.e("TAG", "upDataMaxBalance: " + maxBalance);
        editTextInputPercentageView.setStyleData("", coin.getSymbol(), maxBalance, coinModel.getDecimals());
    }


    private void setValidatorState(int state) {
        tvState.setState(state);
    }


    @Override
    protected void initView() {
        initToolbar();
        Intent intent = getIntent();
        // Extras read here: the coin under "key_data", the target under "validatorListModel", the
        // source under "oldValidatorListModel" and the mode flag under "isAgainDelegate", which
        // defaults to false.
        coin = (Coin) intent.getSerializableExtra("key_data");
        validator = (ValidatorListModel) intent.getSerializableExtra("validatorListModel");
        oldValidator = (ValidatorListModel) intent.getSerializableExtra("oldValidatorListModel");
        isRedelegate = intent.getBooleanExtra("isAgainDelegate", false);

        String title = isRedelegate ? getResources().getString(R.string.redelegate) : getResources().getString(R.string.broadcasttx_delegate);
        setToolBarCenterTitle(title);

        String term = getString(R.string.terms);
        String content = getString(R.string.agree_to_terms);
        // The last occurrence of the terms string inside the agreement text is colored. This
        // requires `agree_to_terms` to contain `terms`.
        int startIndex = content.lastIndexOf(term);
        int endIndex = startIndex + term.length();
        SpannableString submitTipString = new SpannableString(content);
        submitTipString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0552DC)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTermService.setText(submitTipString);
        // Next stays unclickable until `updateNextButton` accepts an amount.
        btnNext.setClickable(false);
    }


    /**
     * Starts by resetting the button to its disabled look, then enables it only when the amount is
     * above 0 and at most the maximum, compared as doubles. With a maximum of 10, "10" enables it,
     * while "0", "10.01" or "" do not. Empty or non-numeric text throws, and the catch leaves the
     * button disabled.
     */
    public void updateNextButton(String text) {
        boolean isTrue = false;
        btnNext.setClickable(false);
        btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
        btnNext.setTextColor(ContextCompat.getColor(this, R.color.color_10080A32));
        try {
            double currentDouble = Double.parseDouble(text);
            double maxBalance = Double.parseDouble(isRedelegate ? NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), oldValidator.getDelegateAmount()) : NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), addressModel.getDigitalBalance()));
            if (currentDouble > 0 && currentDouble <= maxBalance) {
                isTrue = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isTrue = false;
        }
        if (isTrue) {
            btnNext.setClickable(true);
            btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            btnNext.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (editTextInputPercentageView != null) {
            editTextInputPercentageView.focusAmount();
        }
    }

    /**
     * The terms link resets the amount before opening the browser. Next needs the checkbox ticked:
     * a redelegation submits only after the tips dialog is confirmed, and a plain delegation
     * submits at once. Otherwise Next shows a toast.
     */
    @OnClick({R.id.btn_next, R.id.tv_term_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_term_service:
                editTextInputPercentageView.resetAmount();
                BrowserUtils.openUrl(mContext, "https://terms.example/en/wallet/termOfService.html");
                break;
            case R.id.btn_next:
                if (cbTerm.isChecked()) {
                    editTextInputPercentageView.resetAmount();
                    if (isRedelegate) {
                        ReDelegateTipsDialog.newInstance(R.string.fx_delegator_redelegate_tip,
                                new ReDelegateTipsDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        submitDelegate();
                                    }
                                }).show(getSupportFragmentManager(), "rede");
                    } else {
                        submitDelegate();
                    }
                } else {
                    ToastUtil.toastMessage(getString(R.string.check_user_agreement));
                }
                break;
        }
    }


    @Override
    public boolean toolbarRightShow() {
        return false;
    }


    /**
     * After the base handling, the amount field is reset as well.
     */
    @Override
    public void toolBarLeftListener() {
        super.toolBarLeftListener();
        if (editTextInputPercentageView != null) {
            editTextInputPercentageView.resetAmount();
        }
    }
}
