/*
 * Runs the screen for withdrawing an asset deposited in Aave, using the EarnDefiModel and
 * EarnDefiAddressModel passed in the intent. On start it asks the chain how much the lending pool
 * may spend for this address. If that is zero, the left button sends an approve transaction and
 * polls its status; otherwise, or once approval is confirmed, the right button withdraws. Each
 * amount edit goes onAmountChanged → onPercentageChanged → updateButtonState, which enables
 * withdrawing only for a positive amount within the loaded balance. A withdrawal needs the terms
 * box checked, goes through TransactionManager, and on success reloads the balance and stores a
 * history record. initData reads earnDefiModel and viewModel, which are assigned in initView, so
 * it must run after initView.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.account.enums.TranscationType;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.AaveContract;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.enums.TransferAction;
import com.ralvovel.functionx.model.EarnDefiAddressModel;
import com.ralvovel.functionx.model.EarnDefiModel;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.view.EditTextInputPercentageView;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;
import com.ralvovel.functionx.viewmodel.AccountViewModel;
import com.ralvovel.functionx.viewmodel.WalletViewModelFactory;

import app.helper.BrowserUtils;
import app.helper.NumberFormatter;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.BigInteger;

import mapper.CoinModelMapper;

/**
 * Registers itself with the amount input as its TextChangedListener, so every edit of the amount
 * reaches onAmountChanged.
 */
public class WithdrawActivity extends BaseActivity implements
        EditTextInputPercentageView.TextChangedListener {

    @BindView(R.id.tv_deposit_title)
    AppCompatTextView tvDepositTitle;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.v_lien)
    View vLien;
    @BindView(com.ralvovel.functionxTest.R.id.ed_percentage_view_edit_text)
    EditTextInputPercentageView edPercentageViewEditText;
    @BindView(R.id.layout_deposit_info)
    ConstraintLayout layoutDepositInfo;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(com.ralvovel.functionxTest.R.id.cb_term)
    AppCompatCheckBox cbTerm;
    @BindView(com.ralvovel.functionxTest.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(R.id.csv_send_view)
    FunctionxChainSendVIew csvSendView;
    @BindView(com.ralvovel.functionxTest.R.id.layout_blur)
    FxBlurLayout layoutBlur;

    private AddressModel addressModel;
    private EarnDefiAddressModel earnDefiAddressModel;
    /**
     * The asset itself, taken from earnDefiModel in initView; its decimals, symbol and contract
     * drive conversion and withdraw call data.
     */
    private CoinModel coinModel;
    private AccountViewModel viewModel;

    private EarnDefiModel earnDefiModel;
    /**
     * Built fresh for each withdrawal before sending; the success callback later adds the
     * transaction hash and saves it, so a failed send never stores it.
     */
    private TransactionHistoryModel transactionHistoryModel;
    /**
     * Becomes true when the on-chain allowance is above zero or an approval is confirmed; until
     * then amount edits leave the button state untouched.
     */
    private boolean allowanceApproved;
    /**
     * Set only by a confirmed approval in this screen, never by checkAllowance; it picks
     * RIGHT_CLICK over RIGHT_SINGLE_CLICK in updateButtonState.
     */
    private boolean canWithdraw;

    @Override
    public void onAmountChanged(Editable s) {
        Log.d("TAG", "1111111111111111percentageTextChanged: ");
        // Passes the raw text on; parsing and the balance check happen in updateButtonState.
        onPercentageChanged(s.toString());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_deposit_or_withdraw;
    }

    @Override
    protected void initData() {

        // The amount input shows the asset icon and unit, with the aToken balance converted using
        // the asset decimals as its first maximum; onBalanceLoaded later replaces that maximum.
        edPercentageViewEditText.setStyleData(earnDefiModel.getTagCoinModel().getImg(),
            earnDefiModel.getUnit(), NumberFormatter.toPlainTokenAmount(earnDefiModel.getTagCoinModel().getDecimals(),
            earnDefiAddressModel.getaTokenBalance()),
                    earnDefiModel.getTagCoinModel().getDecimals());
        edPercentageViewEditText.setMaxTipsRes(R.string.crypto_bank_withdraw_max);
        edPercentageViewEditText.setTextChangedListener(this);

        // highlight the terms part of the agreement text
        String specialPart = getString(R.string.terms);
        String allPart = getString(R.string.agree_to_terms);
        // The agree_to_terms text must contain the terms text, otherwise the index is -1 and
        // setSpan throws; lastIndexOf colours only the last occurrence.
        int specialPartIndex = allPart.lastIndexOf(specialPart);
        SpannableString spannableString = new SpannableString(allPart);
        int blueColor = ContextCompat.getColor(this, R.color.color_0552DC);
        spannableString.setSpan(new ForegroundColorSpan(blueColor), specialPartIndex,
                specialPartIndex + specialPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(spannableString);

        // Runs after the input view is set up, because onBalanceLoaded writes the new maximum into
        // it.
        loadBalance();
    }

    /**
     * Right-button handler: with the box unchecked it only shows a toast; otherwise it fetches the
     * withdraw target address, and the observer sends the withdrawal with it.
     */
    public void checkTermsAndWithdraw() {
        if (cbTerm.isChecked()) {
            edPercentageViewEditText.refreshAmount();
            viewModel.getWithdrawAddress(addressModel.getAddress(), false).observe(this, this::sendWithdrawTransaction);
        }
        else {
            ToastUtil.toastMessage(getString(R.string.check_user_agreement));
        }
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getResources().getString(R.string.crypto_bank_withdraw));
        // Both extras must be present and of these types; a missing key_data or key_data2 fails at
        // the next lines when their getters are called.
        earnDefiModel = (EarnDefiModel) getIntent().getSerializableExtra("key_data");
        earnDefiAddressModel = (EarnDefiAddressModel) getIntent().getSerializableExtra("key_data2");
        coinModel = earnDefiModel.getTagCoinModel();
        addressModel = earnDefiAddressModel.getAddressModel();
        tvAddress.setText(addressModel.getAddress());
        tvDepositTitle.setText(String.format(getString(R.string.crypto_bank_withdraw_withdraw), earnDefiModel.getTagCoinModel().getShowSymbol()));
        // Created here, before checkAllowance and before any observe call on it, since loadBalance
        // and the handlers depend on it.
        viewModel = ViewModelProviders.of(this, new WalletViewModelFactory()).get(AccountViewModel.class);
        viewModel.getLoadingState().observe(this, this::onLoadingChanged);
        // Shows the left button as loading until the allowance query in checkAllowance answers.
        csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_LOADING);
        checkAllowance();
        // Left button sends the approval, right button starts the withdrawal.
        csvSendView.setOnClickButtonListener(new FunctionxChainSendVIew.OnClickButtonListener() {
            @Override
            public void onRightClick() {
                checkTermsAndWithdraw();
            }

            @Override
            public void onLeftClick() {
                edPercentageViewEditText.refreshAmount();
                sendApproveTransaction();
            }
        });
    }

    public void onPercentageChanged(String percent) {
        Logs.e("1111111111----->>>" + percent + " -----" + allowanceApproved);
        // Before approval is known, edits are ignored so the approve button chosen by
        // checkAllowance is not replaced.
        if (!allowanceApproved) {
            return;
        }
        updateButtonState(percent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (edPercentageViewEditText != null) {
            edPercentageViewEditText.focusAmount();
        }
    }

    @OnClick({com.ralvovel.functionxTest.R.id.tv_tips1})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case com.ralvovel.functionxTest.R.id.tv_tips1:
                BrowserUtils.openUrl(mContext,"https://terms.example/en/wallet/termOfService.html");
                break;
        }
    }

    /**
     * Builds an ERC-20 approve call sent to earnDefiModel's contract address and lets the lending
     * pool spend for this address; success triggers polling of the resulting hash.
     */
    private void sendApproveTransaction() {
        Log.e("TAG", "approve: 开始授权...wait..");
        TransactionModel model = new TransactionModel();
        // The approval goes to the aToken contract; coinModel keeps the asset's contract, which
        // the withdrawal names.
        model.setCoinModel(coinModel);

        model.setAddressModel(addressModel);
        model.setToAddress(earnDefiModel.getContractAddress());
        // approve the lending pool for the maximum uint256 amount
        model.setData(ERC20Contract.approveToAbi(AaveContract.getLendingPoolEth(),
                new BigInteger("115792089237316195423570985008687907853269984665640564039457584007913129639935")));
        model.setTransferAction(TransferAction.TRANSANSFER);
        model.setSettingFee(true);
        TransactionShowData showData = new TransactionShowData();
        Coin coin = Coin.ETHEREUM;
        // The approve call carries no ether, so the confirmation screen shows an amount of 0 in
        // Ethereum's symbol and decimals.
        AmountModel amountModel = new AmountModel("0", coin.getSymbol(), coin.getDecimals());
        showData.setAmount(amountModel);
        showData.setToAddress(model.getToAddress());
        showData.setFromAddress(model.getAddressModel().getAddress());
        // TransactionManager checks for a pending transaction before showing fees and sending;
        // showSuccess only fires after a successful send.
        TransactionManager.create(WithdrawActivity.this, layoutBlur)
                .setCoin(coin)
                .setTransferAction(NTransferAction.TRANSANSFER)
                .setTransactionShowData(showData)
                .setTransationData(CoinModelMapper.toTransactionData(false,model))
                .setTransactionUi(new TransactionManager.TransactionUi(this) {
                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel,
                                            TransationResult transationResult) {
                        super.showSuccess(payTransactionModel, transationResult);
                        observeTransaction(transationResult.getHash());
                    }
                })
                .checkPendingTransaction();
    }

    private void observeTransaction(String txHash) {
        // The status LiveData delivers a Boolean to onApprovalResult; only a true result changes
        // the screen.
        viewModel.checkTransactionStatus(txHash).observe(this, this::onApprovalResult);
    }
    
    /**
     * Parses the typed amount and compares it with addressModel's balance converted by the asset
     * decimals. If the balance converts to 1.5, typing 1.2 gives RIGHT_CLICK when canWithdraw is
     * set and RIGHT_SINGLE_CLICK otherwise; 0 or 2 gives RIGHT_SINGLE_NORMAL. Empty or non-numeric
     * text throws NumberFormatException, which is caught and also gives RIGHT_SINGLE_NORMAL.
     */
    private void updateButtonState(String percent) {
        try {
            double amount = Double.parseDouble(percent);
            double canWithdrawAmount = Double.parseDouble(NumberFormatter.toPlainTokenAmount(earnDefiModel.getTagCoinModel().getDecimals(),
                    addressModel.getDigitalBalance()));
            if (amount > 0 && amount <= canWithdrawAmount) {
                if (canWithdraw) {
                    csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
                } else {
                    csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
                }
            } else {
                csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
            csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
        }
    }

    /**
     * Asks the Ethereum service for the allowance between this address and the lending pool on
     * earnDefiModel's contract. Any positive value counts as approved and shows the terms; zero or
     * an error keeps the approve button (LEFT_CLICK). canWithdraw stays false here.
     */
    private void checkAllowance() {
        EthereumTransationData data = new EthereumTransationData();
        data.setFromAddress(addressModel.getAddress());
        data.setToAddress(AaveContract.getLendingPoolEth());
        EthereumService.getInstance(Coin.ETHEREUM).allowance(data, earnDefiModel.getContractAddress(),
                new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // The callback string is read as a decimal number; "0" falls to the
                        // approve branch.
                        if (new BigDecimal(s).compareTo(new BigDecimal(0)) > 0) {
                            allowanceApproved = true;
                            showTermsView();
                            csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
                            edPercentageViewEditText.hideAmountKeyboard();
                            // Re-checks the amount already typed, since edits made before approval
                            // were ignored.
                            updateButtonState(edPercentageViewEditText.getText());
                        } else {
                            csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_CLICK);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // If the check fails, the approve button is offered so the flow can continue.
                        Logs.e("allowance check failed: " + throwable);
                        csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_CLICK);
                    }
                });
    }

    private void onApprovalResult(Boolean result) {
        // A false result leaves the button as it was, so the user can try approving again.
        if (result) {
            allowanceApproved = true;
            canWithdraw = true;
            csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
            showTermsView();
            updateButtonState(edPercentageViewEditText.getText());
        }
    }

    /**
     * Resets the view model, then requests this asset's balance; the result arrives asynchronously
     * in onBalanceLoaded.
     */
    public void loadBalance() {
        viewModel.reset();
        viewModel.getTokenBalance(earnDefiModel.getUnit(), earnDefiModel.getContractAddress(),
                addressModel.getAddress()).observe(this, this::onBalanceLoaded);
    }

    private void onBalanceLoaded(String balance) {
        // An empty result keeps the previous balance and maximum unchanged.
        if (TextUtils.isEmpty(balance)) {
            return;
        }
        // Stores the raw balance on addressModel, where updateButtonState reads it for the limit
        // check.
        addressModel.setDigitalBalance(balance);
        // The maximum shown in the input is the same balance converted with the asset decimals.
        edPercentageViewEditText.setMaxBalanceText(NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), balance));
    }

    private void onLoadingChanged(Boolean loading) {
        // Ties the view model's loading flag to the base activity's dialog.
        if (loading) {
            showDialog();
        } else {
            cancelDialog();
        }
    }

    /**
     * Receives the target address from getWithdrawAddress and reads the amount from the input in
     * the asset's smallest units.
     */
    private void sendWithdrawTransaction(String to) {
        BigInteger withdrawAmount = edPercentageViewEditText.getMaxAmount(earnDefiModel.getTagCoinModel().getDecimals());
        Log.e("TAG", "withdrawal: " + withdrawAmount.toString());
        String data;
        String address;
        // For ETH the call goes to the ETH lending pool, and the fetched address is put into the
        // call data. For other assets the call goes to the fetched address, and the asset contract
        // is put into the call data.
        if (coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            address = AaveContract.getLendingPoolEth();
            data = AaveContract.withdrawEthToAbi(to, withdrawAmount, addressModel.getAddress());
        } else {
            data = AaveContract.withdrawToAbi(coinModel.getContract(), withdrawAmount, addressModel.getAddress());
            address = to;
        }

        // The history record keeps the amount as typed, with no fiat value ("--"), plus the unit,
        // rate and decimals, so it can be displayed later.
        transactionHistoryModel = new TransactionHistoryModel();
        transactionHistoryModel.setAddress(addressModel.getAddress());
        transactionHistoryModel.setDate(System.currentTimeMillis());
        transactionHistoryModel.setDigitalBalance(edPercentageViewEditText.getText());
        transactionHistoryModel.setLegalBalance("--");
        transactionHistoryModel.setType(TranscationType.TRANSCATION_TYPE_WITHDRAWAL);
        transactionHistoryModel.setSymbol(earnDefiModel.getUnit());
        transactionHistoryModel.setRate(earnDefiModel.getRate());
        transactionHistoryModel.setDecimals(earnDefiModel.getTagCoinModel().getDecimals());
        TransactionModel model = new TransactionModel();
        model.setCoinModel(coinModel);
        model.setAddressModel(addressModel);
        model.setData(data);
        model.setToAddress(address);
        TransactionShowData showData = new TransactionShowData();
        int decimals = earnDefiModel.getTagCoinModel().getDecimals();
        // The confirmation shows the typed amount scaled up by the asset decimals, in the earn
        // unit.
        AmountModel amountModel = new AmountModel(NumberFormatter.scaleUpAmount(decimals, edPercentageViewEditText.getText()),
                earnDefiModel.getUnit(), decimals);
        showData.setAmount( amountModel);
        showData.setToAddress(address);
        showData.setFromAddress(model.getAddressModel().getAddress());
        showData.setLiquidityRate(earnDefiModel.getLiquidityRate());
        // Fees and signing use the Ethereum chain whatever asset is withdrawn.
        Coin mCoin = Coin.ETHEREUM;
        TransactionManager.create(WithdrawActivity.this, layoutBlur)
                .setCoin(mCoin)
                .setTransferAction(NTransferAction.AAVE_WITHDRAW_TRANSACTION)
                .setTransactionShowData(showData)
                .setTransationData(CoinModelMapper.toTransactionData(false,model))
                .setTransactionUi(new TransactionManager.TransactionUi(this) {
                    @Override
                    public void showSuccess(PayTransactionModel payTransactionModel,
                                            TransationResult transationResult) {
                        super.showSuccess(payTransactionModel, transationResult);
                        // After a successful send: clear the input, reload the balance, then save
                        // the history record with its new hash.
                        edPercentageViewEditText.clearAmount();
                        loadBalance();
                        transactionHistoryModel.setHash(transationResult.getHash());
                        WalletDaoManager.getInstance().addTransactionHistoryData(transactionHistoryModel);
                    }
                })
                .checkPendingTransaction();

    }

    @Override
    public void toolBarLeftListener() {
        super.toolBarLeftListener();
        // Back navigation also refreshes the amount input before leaving.
        edPercentageViewEditText.refreshAmount();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * Replaces the plain tip with the terms checkbox and its link text; it is called once
     * withdrawing becomes possible.
     */
    public void showTermsView() {
        cbTerm.setVisibility(View.VISIBLE);
        tvTips1.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.GONE);
    }
}
