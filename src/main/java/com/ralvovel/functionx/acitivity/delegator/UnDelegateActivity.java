/*
 * Lets the user undelegate part or all of their stake from one validator. It reuses the delegate
 * layout and hides the available-balance row. initView reads the coin and styles the terms text.
 * initData fills the validator header, shows the delegated amount and rewards, and asks the view
 * model for the current delegated amount; each result updates validatorListModel and redraws the
 * balances. Every edit of the amount passes through updateNextButtonState, which allows the button
 * only for amounts above zero and up to the delegation. A confirmed dialog then builds a
 * MSG_UNDELEGATE message for TransactionManager. A successful send clears the input and fetches
 * the amount again.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.model.UnDelegateAmountModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.NewEditTextInputPercentageView;
import com.ralvovel.functionx.view.ValidatorTextView;
import com.ralvovel.functionx.viewmodel.ValidatorViewModel;
import com.ralvovel.functionx.viewmodel.ValidatorViewModelFactory;

import app.helper.BrowserUtils;
import app.helper.NumberFormatter;

import java.util.List;

public class UnDelegateActivity extends BaseActivity implements NewEditTextInputPercentageView.OnEditableChangedListener {

    @BindView(R.id.tv_validator_name)
    AppCompatTextView tvValidatorName;
    @BindView(R.id.tv_state)
    ValidatorTextView tvState;
    @BindView(R.id.tv_validator_address)
    AppCompatTextView tvValidatorAddress;
    @BindView(R.id.iv_coin)
    ImageView iconCoin;
    @BindView(R.id.tv_available_balance_title)
    AppCompatTextView tvAvailableBalanceTitle;
    @BindView(R.id.tv_available_balance)
    AppCompatTextView tvAvailableBalance;
    @BindView(R.id.layout_validator_info)
    RelativeLayout layoutValidatorInfo;
    @BindView(R.id.tv_term_service)
    AppCompatTextView tvTermService;
    @BindView(R.id.tv_delegate_balance)
    AppCompatTextView tvDelegateBalance;
    @BindView(R.id.tv_rewards_balance)
    AppCompatTextView tvRewardsBalance;
    @BindView(R.id.editTextInputPercentageView)
    NewEditTextInputPercentageView editTextInputPercentageView;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;
    @BindView(R.id.layout_fx_blur)
    FxBlurLayout layoutFxBlur;
    @BindView(R.id.cb_term)
    AppCompatCheckBox cbTerm;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * coin is set from the key_data extra in initView. The other models come from the
     * validatorListModel extra in initData.
     */
    private Coin coin;
    private CoinModel coinModel;
    private AddressModel addressModel;
    private ValidatorViewModel viewModel;
    private ValidatorListModel validatorListModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delegate;
    }

    /**
     * Uses coin, which initView assigns, so initView must run first.
     */
    @Override
    protected void initData() {
        editTextInputPercentageView.setTextChangedListener(this);
        editTextInputPercentageView.getEditText().setCoinVisible(View.GONE);
        validatorListModel = (ValidatorListModel) getIntent().getSerializableExtra("validatorListModel");
        tvValidatorAddress.setText(validatorListModel.getValidatorAddress());
        tvValidatorName.setText(validatorListModel.getValidatorName());
        updateValidatorState(validatorListModel.getStatus());
        GlideUtils.loadValidatorICon(mContext, validatorListModel.getValidatorAddress(), iconCoin);
        coinModel = validatorListModel.getCoinModel();
        addressModel = validatorListModel.getAddressModel();
        coinModel = validatorListModel.getCoinModel();
        addressModel = validatorListModel.getAddressModel();
        refreshBalances(coinModel, addressModel);
        viewModel = ViewModelProviders.of(this, new ValidatorViewModelFactory()).get(ValidatorViewModel.class);
        // The fetch is started before the observer is attached. The observer still receives the
        // result, because LiveData hands the latest value to a new observer.
        viewModel.fetchUnDelegate(coin, addressModel.getAddress(), validatorListModel.getValidatorAddress());
        viewModel.getUnDelegateAmount().observe(this, this::onDelegateAmountLoaded);
        // When the keyboard opens, the scroll view moves to the bottom edge of the terms text.
        // When it closes, the view scrolls to the end.
        SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                nestedScrollView.scrollTo(0, tvTermService.getBottom());
            }

            @Override
            public void keyBoardHide(int height) {
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * The delegated amount stored here is the ceiling that refreshBalances shows as the maximum
     * and that updateNextButtonState checks against.
     */
    private void onDelegateAmountLoaded(UnDelegateAmountModel unDelegateAmountModel) {
        validatorListModel.setDelegateAmount(unDelegateAmountModel.getDelegateAmount());
        refreshBalances(coinModel, addressModel);
        viewModel.retryOrCancel();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getResources().getString(R.string.fx_delegator_undelegate));
        String rewardTerms = getString(R.string.terms);
        String alltext = getString(R.string.agree_to_terms);
        coin = (Coin) getIntent().getSerializableExtra("key_data");
        int startIndex = alltext.lastIndexOf(rewardTerms);
        int endIndex = startIndex + rewardTerms.length();
        SpannableString spannableString = new SpannableString(alltext);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0552DC)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTermService.setText(spannableString);
        tvAvailableBalanceTitle.setVisibility(View.GONE);
        tvAvailableBalance.setVisibility(View.GONE);
        // The button starts unclickable until a valid amount is typed.
        btnNext.setClickable(false);
    }

    /**
     * Formats every reward entry as amount, space and resolved symbol, one per line with no
     * trailing newline. For example, two entries give "a X\nb Y".
     */
    private String getRewardsText() {
        List<RewardAmountModel> rewardAmountModels = validatorListModel.getDelegateRewards();
        // An empty reward list gets a "0" entry in the coin symbol added to the shared list
        // itself, so the row reads "0 " plus the symbol, and later calls find one entry.
        if(validatorListModel.getDelegateRewards().size() == 0){
            RewardAmountModel rewardAmountModel = new RewardAmountModel();
            rewardAmountModel.setUnit(coin.getSymbol());
            rewardAmountModel.setAmount("0");
            rewardAmountModels.add(rewardAmountModel);
        }

        StringBuffer textBuffer = new StringBuffer();
        for (int i = 0; i < rewardAmountModels.size(); i++) {
            textBuffer.append(NumberFormatter.formatCompactAmount(coin.getDecimals(), rewardAmountModels.get(i).getAmount()));
            textBuffer.append(" " + WalletDaoManager.getInstance().getRealSymbol(rewardAmountModels.get(i).getUnit()));
            if(rewardAmountModels.size() > 1 && i != rewardAmountModels.size()-1){
                textBuffer.append("\n");
            }
        }
        return textBuffer.toString();
    }


    /**
     * The input's style data gets the address's spendable balance, but its max text is the
     * delegated amount, so the max shortcut targets the stake. Plain amounts use the coin model's
     * decimals; the displayed delegation uses the coin's decimals.
     */
    private void refreshBalances(CoinModel coinModel, AddressModel addressModel) {
        String availableBalance = NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), addressModel.getDigitalBalance());
        tvDelegateBalance.setText(NumberFormatter.formatCompactAmount(coin.getDecimals(), validatorListModel.getDelegateAmount()) + " " + coin.getSymbol());
        editTextInputPercentageView.setStyleData("", coin.getSymbol(), availableBalance, coinModel.getDecimals());
        editTextInputPercentageView.setMaxBalanceText(NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), validatorListModel.getDelegateAmount()));
        tvRewardsBalance.setText(getRewardsText());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (editTextInputPercentageView != null) {
            editTextInputPercentageView.focusAmount();
        }
    }

    @OnClick({R.id.tv_term_service, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_term_service:
                editTextInputPercentageView.resetAmount();
                BrowserUtils.openUrl(mContext, "https://agreement.example/en/wallet/termOfService.html");
                break;
            case R.id.btn_next:
                // The dialog opens only when the terms checkbox is ticked.
                if (cbTerm.isChecked()) {
                    editTextInputPercentageView.resetAmount();
                    showUnDelegateDialog();
                } else {
                    ToastUtil.toastMessage(getString(R.string.check_user_agreement));
                }
                break;
        }
    }

    private void showUnDelegateDialog() {
        ReDelegateTipsDialog.newInstance(R.string.fx_delegator_undelegate_tip, new ReDelegateTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The typed text is run through scaleUpAmount with the coin model's decimals. The
                // same string feeds both the display amount and the undelegate message.
                String amount = NumberFormatter.scaleUpAmount(coinModel.getDecimals(), editTextInputPercentageView.getText());
                TransactionShowData transactionShowData = new TransactionShowData();
                String realSymbol = WalletDaoManager.getInstance().getRealSymbol(coinModel.getSymbol());
                transactionShowData.setAmount(new AmountModel(amount, realSymbol, (coinModel.getDecimals())));
                transactionShowData.setFxFee(new AmountModel((String) null, realSymbol, (coinModel.getDecimals())));
                transactionShowData.setFromAddress(addressModel.getAddress());
                transactionShowData.setToAddress(validatorListModel.getValidatorAddress());

                FxData fxData = new FxData();
                fxData.setMsgType(MsgType.MSG_UNDELEGATE);
                fxData.setValidatorAddress(validatorListModel.getValidatorAddress());
                fxData.setDelegatorAddress(addressModel.getAddress());
                // The undelegated amount travels only in fxData. The outer transfer amount below
                // is "0".
                fxData.setAmount(new AmountModel(amount, coinModel.getSymbol()));

                FunctionXTransationData functionXTransationData = new FunctionXTransationData();
                // The fee symbol is resolved from the node's chain type for this coin and the coin
                // symbol.
                functionXTransationData.setFeeSymbol(WalletDaoManager.getInstance().getSymbol(FunctionxNodeConfig.getInstance().getNodeChainType(coin), coin.getSymbol()));
                functionXTransationData.setFromAddress(addressModel.getAddress());
                functionXTransationData.setCoin(coin);
                functionXTransationData.setAmount(new AmountModel("0", coinModel.getSymbol()));

                functionXTransationData.setFxData(fxData);
                TransactionManager.create(UnDelegateActivity.this, layoutFxBlur).setCoin(coin).setTransferAction(NTransferAction.DELEGATE_TRANSANSFER)
                        .setTransactionShowData(transactionShowData).setNoneTransationData2(functionXTransationData).setTransactionUi(new TransactionManager.TransactionUi(UnDelegateActivity.this) {

                    @Override
                    public void onBack() {
                        super.onBack();
                    }


                    @Override
                    public void showError(String errorMsg) {
                        super.showError(errorMsg);
                    }

                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                        // After a successful send, the input is cleared and the delegated amount
                        // is fetched again. The new value reaches the observer registered in
                        // initData, which redraws the balances.
                        super.showSuccess(payTransactionModel, transationResult);
                        editTextInputPercentageView.clearAmount();
                        viewModel.fetchUnDelegate(coin, addressModel.getAddress(), validatorListModel.getValidatorAddress());
                    }


                }).checkPendingTransaction();

            }
        }).show(getSupportFragmentManager(), "redelegate");
    }

    private void updateValidatorState(int state) {
        tvState.setState(state);
    }

    @Override
    public void onEditableChanged(Editable s) {
        updateNextButtonState(s.toString());
    }

    @Override
    public void toolBarLeftListener() {
        super.toolBarLeftListener();
        if (editTextInputPercentageView != null) {
            editTextInputPercentageView.resetAmount();
        }
    }

    /**
     * Resets the button to its disabled style first, then re-enables it only if both values parse
     * and the amount is above zero and no more than the delegation. Example: with a delegation of
     * "10", typing "10" enables the button, while "0" or "10.01" leave it disabled.
     */
    public void updateNextButtonState(String amount) {
        btnNext.setClickable(false);
        btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
        btnNext.setTextColor(ContextCompat.getColor(this, R.color.color_10080A32));
        try {
            double number = Double.parseDouble(amount);
            // The comparison is done in double precision on the plain-unit delegation string.
            double balance = Double.parseDouble(NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), validatorListModel.getDelegateAmount()));
            if (number > 0 && number <= balance) {
                btnNext.setClickable(true);
                btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                btnNext.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
            }
        } catch (Exception e) {

        }
    }

}
