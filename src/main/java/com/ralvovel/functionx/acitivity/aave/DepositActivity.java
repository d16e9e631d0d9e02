/*
 * Screen for depositing one coin from a given address into the Aave lending pool. The send view
 * runs a two-step flow: the left button approves the token and the right button deposits. initView
 * reads the coin, the address and the earn model from the intent and starts checkAllowance, which
 * sets allowanceApproved. For ETH that happens at once; for a token, only when the on-chain
 * allowance is above zero or after an approval sent from here succeeds. Once approved, amount
 * edits and allowance results pass through updateSendState to enable the deposit side. Approval
 * and deposit are both sent through TransactionManager, and a successful deposit is saved to the
 * wallet's transaction history.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.account.enums.TranscationType;
import com.ralvovel.common.base.BaseActivity;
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
import com.ralvovel.functionx.acitivity.transfer.result.GenericPaySuccessDialogFragment;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.enums.TransferAction;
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

import com.ralvovel.common.utils.AmountConverter;
import mapper.CoinModelMapper;

public class DepositActivity extends BaseActivity implements EditTextInputPercentageView.TextChangedListener {

    @BindView(com.ralvovel.functionxTest.R.id.ed_percentage_view_edit_text)
    EditTextInputPercentageView edPercentageViewEditText;
    @BindView(R.id.csv_send_view)
    FunctionxChainSendVIew csvSendView;
    @BindView(R.id.layout_deposit_info)
    ConstraintLayout layoutDepositInfo;
    @BindView(R.id.tv_deposit_title)
    AppCompatTextView tvDepositTitle;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.v_lien)
    View vLien;
    @BindView(com.ralvovel.functionxTest.R.id.cb_term)
    AppCompatCheckBox cbTerm;
    @BindView(com.ralvovel.functionxTest.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(com.ralvovel.functionxTest.R.id.layout_blur)
    FxBlurLayout layoutBlur;

    /**
     * coinModel and addressModel are assigned only from intent extras in initView. updateBalance
     * later replaces addressModel's digital balance with each fetched raw value.
     */
    private CoinModel coinModel;
    private AddressModel addressModel;
    private AccountViewModel accountViewModel;
    /**
     * Set once the spender may move the token, or at once for ETH. Until then onAmountInput drops
     * every edit, so typing alone cannot enable the deposit button.
     */
    private boolean allowanceApproved;
    /**
     * True only after an approval sent from this screen reports success. updateSendState then
     * chooses RIGHT_CLICK rather than RIGHT_SINGLE_CLICK for a valid amount.
     */
    private boolean approvedByTransaction;
    /**
     * Built in submitDeposit before the transaction is sent and completed with the hash in its
     * success callback, so the two share this field.
     */
    private TransactionHistoryModel transactionHistory;
    private EarnDefiModel earnModel;

    @Override
    public void onAmountChanged(Editable amount) {
        onAmountInput(amount.toString());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_deposit_or_withdraw;
    }

    @Override
    protected void initData() {
        // Reads coinModel and addressModel, which only initView assigns, so this needs initView to
        // have run first.
        edPercentageViewEditText.setStyleData(coinModel.getImg(), coinModel.getSymbol(),
                NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), addressModel.getDigitalBalance()), coinModel.getDecimals());
        edPercentageViewEditText.setTextChangedListener(this);
        String terms = getString(R.string.terms);
        String agreeTerms = getString(R.string.agree_to_terms);
        // agree_to_terms must contain the terms string. If lastIndexOf returns -1, the span start
        // is negative and setSpan throws. When the word appears more than once, only its last
        // occurrence is colored.
        int index = agreeTerms.lastIndexOf(terms);
        int nameLength = terms.length();
        SpannableString spanString = new SpannableString(agreeTerms);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0552DC)), index, index + nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(spanString);
        refreshBalance();
    }

    @Override
    protected void initView() {
        initToolbar();
        earnModel = (EarnDefiModel) getIntent().getSerializableExtra("key_data");
        setToolBarCenterTitle(getResources().getString(R.string.crypto_bank_deposit));
        addressModel = (AddressModel) getIntent().getSerializableExtra("key_to_address");
        coinModel = (CoinModel) getIntent().getSerializableExtra("key_coin");
        tvAddress.setText(addressModel.getAddress());
        tvDepositTitle.setText(String.format(getString(R.string.crypto_bank_deposit_deposits), coinModel.getSymbol()));
        accountViewModel = ViewModelProviders.of(this, new WalletViewModelFactory()).get(AccountViewModel.class);
        // The ViewModel's loading flag opens or closes the progress dialog through updateDialog.
        accountViewModel.loadingState().observe(this, this::updateDialog);
        // The approve side shows loading until checkAllowance settles which state the send view is
        // in.
        csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_LOADING);
        checkAllowance();
        csvSendView.setOnClickButtonListener(new FunctionxChainSendVIew.OnClickButtonListener() {
            // The right button deposits after the terms check; the left button refreshes the
            // amount field and then starts the approval.
            @Override
            public void onRightClick() {
                checkTermsAndDeposit();
            }

            @Override
            public void onLeftClick() {
                edPercentageViewEditText.refreshAmount();
                approveToken();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != edPercentageViewEditText) {
            edPercentageViewEditText.focusAmount();
        }
    }

    @OnClick({com.ralvovel.functionxTest.R.id.tv_tips1})
    public void onViewClicked(View view) {
        if (view.getId() == com.ralvovel.functionxTest.R.id.tv_tips1) {
            BrowserUtils.openUrl(mContext, "https://terms.example/en/wallet/termOfService.html");
        }
    }

    /**
     * Edits made before approval are ignored. checkAllowance and onApprovalResult rerun
     * updateSendState with the current text once approval is known.
     */
    public void onAmountInput(String amount) {
        if (!allowanceApproved) {
            return;
        }
        updateSendState(amount);
    }

    /**
     * Deposits only while the terms box is checked. The target address comes from queryAddress,
     * and submitDeposit runs whenever that LiveData delivers a value to this observer.
     */
    public void checkTermsAndDeposit() {
        if (cbTerm.isChecked()) {
            edPercentageViewEditText.refreshAmount();
            accountViewModel.queryAddress(addressModel.getAddress(), false).observe(this, contractAddress -> submitDeposit(contractAddress));
        } else {
            ToastUtil.toastMessage(getString(R.string.check_user_agreement));
        }
    }

    @Override
    public void toolBarLeftListener() {
        super.toolBarLeftListener();
        edPercentageViewEditText.refreshAmount();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    public void refreshBalance() {
        accountViewModel.refreshBalances();
        // The fetched raw balance goes to updateBalance, which stores it on addressModel for later
        // amount checks.
        accountViewModel.fetchBalance(coinModel.getSymbol(), coinModel.getContract(), addressModel.getAddress()).observe(this, this::updateBalance);
    }


    private void updateDialog(Boolean loadingState) {
        if (loadingState) {
            showDialog();
        } else {
            cancelDialog();
        }
    }

    private void approveToken() {
        Log.e("TAG", "approve: 开始授权...wait..");
        accountViewModel.queryAddress(addressModel.getAddress(), false).observe(this, spender -> sendApproveTransaction(spender));
    }

    /**
     * Enables the deposit side only for an amount above zero and no larger than the balance, both
     * parsed as doubles. For example, with a converted balance of 2.5, input 2 enables the button,
     * while 3 or 0 gives RIGHT_SINGLE_NORMAL. The balance is addressModel's raw value converted
     * with the earn model's coin decimals.
     */
    private void updateSendState(String amount) {
        try {
            double value = Double.parseDouble(amount);
            double digitalBalance = Double.parseDouble(NumberFormatter.toPlainTokenAmount(earnModel.getTagCoinModel().getDecimals(), addressModel.getDigitalBalance()));
            if (value > 0 && value <= digitalBalance) {
                if (approvedByTransaction) {
                    csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
                } else {
                    csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
                }
            } else {
                csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
            }
        } catch (Exception ex) {
            // Any parse failure, including empty text, which Double.parseDouble rejects, disables
            // the button instead of propagating.
            ex.printStackTrace();
            csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
        }
    }

    /**
     * Records the deposit and converts the typed amount to an integer amount with the coin's
     * decimals. It then builds either an ETH or a token deposit call and hands the result to
     * TransactionManager.
     */
    private void submitDeposit(String contractAddress) {
        transactionHistory = new TransactionHistoryModel();
        transactionHistory.setAddress(addressModel.getAddress());
        transactionHistory.setDate(System.currentTimeMillis());
        // The history keeps the amount as typed, while the transaction carries the converted
        // integer.
        transactionHistory.setDigitalBalance(edPercentageViewEditText.getText());
        transactionHistory.setLegalBalance("--");
        transactionHistory.setSymbol(coinModel.getSymbol());
        transactionHistory.setRate(earnModel.getRate());
        transactionHistory.setDecimals(earnModel.getTagCoinModel().getDecimals());
        transactionHistory.setType(TranscationType.TRANSCATION_TYPE_DEPOSIT);
        // new BigDecimal throws on non-numeric text, and nothing here catches it, so the field
        // must already hold a number.
        BigInteger bigInteger = AmountConverter.formatDecimal(new BigDecimal(edPercentageViewEditText.getText()), coinModel.getDecimals()).toBigInteger();
        String data;
        EthereumTransationData transationData = new EthereumTransationData();
        Coin coin;
        // For ETH, the amount travels as the transaction value and the deposit data takes the
        // queried address. The destination is then replaced with the ETH lending pool, so both the
        // shown and the sent destination below are the pool.
        if (coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            coin = Coin.ETHEREUM;
            data = AaveContract.depositEthToAbi(contractAddress, addressModel.getAddress(), new BigInteger("0"));
            transationData.setValue(bigInteger.toString());
            contractAddress = AaveContract.getLendingPoolEth();
        } else {
            coin = Coin.ETHEREUM;
            data = AaveContract.depositToAbi(coinModel.getContract(), bigInteger, addressModel.getAddress(), new BigInteger("0"));
        }

        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel(bigInteger.toString(), coinModel.getSymbol(), coinModel.getDecimals()));
        transactionShowData.setToAddress(contractAddress);
        transactionShowData.setFromAddress(addressModel.getAddress());
        transactionShowData.setLiquidityRate(earnModel.getLiquidityRate());
        transationData.setData(data);
        transationData.setToAddress(contractAddress);
        transationData.setFromAddress(addressModel.getAddress());
        TransactionManager.create(this, layoutBlur)
                .setCoin(coin)
                .setTransferAction(NTransferAction.AAVE_DEPOSIT_TRANSACTION)
                .setTransactionShowData(transactionShowData)
                .setEthereumData(transationData)
                .setTransactionUi(new TransactionManager.TransactionUi(this) {
                    // Runs after the deposit is sent. It clears the input, reloads the balance and
                    // saves the history record with the returned hash.
                    @Override
                    public void showSuccess(PayTransactionModel pendingTransction, TransationResult result) {
                        super.showSuccess(pendingTransction, result);
                        edPercentageViewEditText.clearAmount();
                        refreshBalance();
                        transactionHistory.setHash(result.getHash());
                        WalletDaoManager.getInstance().addTransactionHistoryData(transactionHistory);
                    }
                })
                .checkPendingTransaction();
    }

    /**
     * ETH needs no allowance and goes straight to the deposit side. For a token, it asks the
     * Ethereum service for the allowance this address has granted, on the token contract, to the
     * resolved contract address.
     */
    private void checkAllowance() {
        if (!coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            accountViewModel.queryAddress(addressModel.getAddress(), true).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String contractAddress) {
                    EthereumTransationData ethereumTransationData = new EthereumTransationData();
                    ethereumTransationData.setFromAddress(addressModel.getAddress());
                    ethereumTransationData.setToAddress(contractAddress);
                    EthereumService.getInstance(Coin.ETHEREUM)
                            .allowance(ethereumTransationData, coinModel.getContract(), new Consumer<String>() {
                                @Override
                                public void accept(String allowance) {
                                    // Any allowance above zero counts as approved, and it is not
                                    // compared with the amount. For example, "0" keeps the approve
                                    // button and "1" moves to the deposit side.
                                    if (new BigDecimal(allowance).compareTo(new BigDecimal(0)) > 0) {
                                        allowanceApproved = true;
                                        tvTips.setVisibility(View.GONE);
                                        edPercentageViewEditText.hideAmountKeyboard();
                                        csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
                                        updateSendState(edPercentageViewEditText.getText());
                                    } else {
                                        csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_CLICK);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    Log.e("TAG", "accept:授权额度");
                                    throwable.printStackTrace();
                                    // On a failed query the approve button is offered, so the user
                                    // can still send an approval.
                                    csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_CLICK);
                                }
                            });
                }
            });
        } else {
            // ETH skips approval: deposit is enabled right away and the current text is checked as
            // usual.
            allowanceApproved = true;
            csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
            edPercentageViewEditText.hideAmountKeyboard();
            updateSendState(edPercentageViewEditText.getText());
        }

    }

    /**
     * Shows loading on the approve side until the watched hash reports a result to
     * onApprovalResult.
     */
    private void waitForApprovalTransaction(String hash) {
        csvSendView.setState(FunctionxChainSendVIew.STATE.LEFT_LOADING);
        accountViewModel.waitForTransaction(hash).observe(this, aBoolean -> onApprovalResult(aBoolean));
    }

    /**
     * Builds an ERC-20 approve call for the lending pool, sent to the token contract with a
     * displayed amount of zero ETH. On success it shows the pay dialog and waits on the returned
     * hash.
     */
    private void sendApproveTransaction(String spender) {
        TransactionModel model = new TransactionModel();
        model.setCoinModel(coinModel);
        model.setAddressModel(addressModel);
        model.setToAddress(coinModel.getContract());
        model.setData(ERC20Contract.approveToAbi(AaveContract.LendingPool, new BigInteger("115792089237316195423570985008687907853269984665640564039457584007913129639935")));
        model.setTransferAction(TransferAction.TRANSANSFER);

        Coin coin = Coin.ETHEREUM;
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel("0", coin.getSymbol(), coin.getDecimals()));
        transactionShowData.setToAddress(coinModel.getContract());
        transactionShowData.setFromAddress(model.getAddressModel().getAddress());
        TransactionManager
                .create(this, layoutBlur)
                .setCoin(coin)
                .setTransferAction(NTransferAction.TRANSANSFER)
                .setTransactionShowData(transactionShowData)
                .setTransationData(CoinModelMapper.toTransactionData(false, model))
                .setTransactionUi(new TransactionManager.TransactionUi(this) {
                    @Override
                    public void showSuccess(PayTransactionModel pendingTransction, TransationResult result) {
                        GenericPaySuccessDialogFragment.create(pendingTransction, result).show(getSupportFragmentManager(), "pay1");
                        waitForApprovalTransaction(result.getHash());
                    }
                })
                .checkPendingTransaction();
    }

    private void updateBalance(String balance) {
        // Empty results are ignored, so a failed fetch keeps the last known balance for
        // updateSendState.
        if (TextUtils.isEmpty(balance)) return;
        addressModel.setDigitalBalance(balance);
        edPercentageViewEditText.setMaxBalanceText(
                NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), balance)
        );
    }

    /**
     * A false result changes nothing, so the approve side keeps the loading state that
     * waitForApprovalTransaction set.
     */
    private void onApprovalResult(Boolean approved) {
        if (approved) {
            allowanceApproved = true;
            approvedByTransaction = true;
            tvTips.setVisibility(View.GONE);
            csvSendView.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
            updateSendState(edPercentageViewEditText.getText());
        }
    }


}
