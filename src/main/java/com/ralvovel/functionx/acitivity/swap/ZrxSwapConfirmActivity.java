/*
 * Shows a swap order for review, fetches a live quote for it and submits it as an Ethereum
 * transaction. initView reads the SwapConfirmModel and the selected target token from the intent
 * and fills the fixed labels. initData turns the amounts and the stored slippage into request
 * parameters and asks ChainConstants for a quote, which arrives in onQuoteLoaded or onQuoteFailed.
 * onQuoteLoaded shows the fee, rate and received amount, checks that the wallet holds enough ETH,
 * and starts a 30-second countdown; when it runs out, a refresh button re-runs initData. The
 * confirm button builds transaction data from the stored quote and hands it to TransactionManager,
 * whose callbacks switch the submitting row and show result dialogs.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.BigDecimalUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.swap.trade.CountDownManager;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.acitivity.transfer.result.PayZrxSuccessDialogFragment;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.SwapConfirmModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenQuote;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.shehuan.niv.NiceImageView;

import app.helper.NumberFormatter;

import java.math.BigDecimal;

import me.grantland.widget.AutofitTextView;

import com.ralvovel.common.utils.AmountConverter;
import com.ralvovel.functionx.acitivity.swap.trade.ChainConstants;
import com.ralvovel.common.utils.FiatFormatter;

public class ZrxSwapConfirmActivity extends BaseActivity {


    @BindView(R.id.iv_from_icon)
    NiceImageView ivFrom;
    @BindView(R.id.iv_to_icon)
    NiceImageView ivTo;
    @BindView(R.id.tv_from_num)
    AutofitTextView tvFromNum;
    @BindView(R.id.tv_to_num)
    AutofitTextView tvToNum;
    @BindView(R.id.tv_from_name)
    AppCompatTextView tvFromName;
    @BindView(R.id.tv_to_name)
    AppCompatTextView tvToName;
    @BindView(R.id.tv_rate_value)
    AutofitTextView tvRateValue;
    @BindView(R.id.tv_price_value)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_fee_value)
    AppCompatTextView tvFee;
    @BindView(R.id.tv_rate_lab)
    AppCompatTextView tvRateLab;
    @BindView(R.id.tv_quote_tips)
    AppCompatTextView mTvQuoteTips;
    @BindView(R.id.tv_quote_tips2)
    AppCompatTextView mTvQuoteTips2;
    @BindView(R.id.btn_swap_confirm)
    AppCompatTextView btnConfirm;
    @BindView(R.id.btn_swap_confirm_FrameLayout)
    FrameLayout mBtnSwapConfirmPlace;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_swap_confirm_submitting)
    AppCompatTextView mBtnSwapConfirmSubmitting;
    @BindView(R.id.ll_swap_confirm_submitting)
    LinearLayout mLlSwapConfirmSubmitting;
    @BindView(R.id.ll_swap_confirm)
    LinearLayout mLlSwapConfirm;
    @BindView(R.id.layout_fx_blur)
    FxBlurLayout fxBlurLayout;
    /**
     * Sell amount cut to the sell token's decimals in initView. onQuoteLoaded adds it to the gas
     * cost when ETH itself is sold.
     */
    String fromAmountText;
    private SwapConfirmModel swapConfirmModel;
    /**
     * Latest quote, set in onQuoteLoaded. The confirm button does nothing while it is null.
     */
    ZrxSwapGetSwapTokenToTokenQuote swapQuote;
    /**
     * Target token taken from the intent. It supplies the buy address, symbol and decimals.
     */
    ZrxSwapGetTokenList.RecordsBean selectedToken;


    @Override
    public boolean toolbarRightShow() {

        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zrxswap_confirm;
    }

    @Override
    protected void initData() {
        // The loading dialog stays up until onQuoteLoaded or onQuoteFailed cancels it.
        showDialog();
        // ETH is sent by its symbol, and any other sell token by its contract address.
        String fromAddressString = swapConfirmModel.getFromToken().getSymbol();
        if (!swapConfirmModel.getFromToken().getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            fromAddressString = swapConfirmModel.getFromToken().getContract();
        }

        // The stored slippage is in tenths of a percent. The default 10 becomes 1.0, and dividing
        // by 100 gives the fraction 0.01 that is sent with the request.
        int slippage = PreferencesUtil.getIntegerData(this, "ZrxSwapAdvancedSettings_progress", 10);
        Double slippagePercent = Double.parseDouble(slippage + "") / 10;
        String slippagePercentagePlain = BigDecimalUtils.divide(slippagePercent + "", "100").toString();

        // The buy side is checked against the literal "ETH". As on the sell side, only ETH is sent
        // by its symbol.
        String toCoinAddressString = selectedToken.getAddress();
        if (selectedToken.getSymbol().equals("ETH")) {
            toCoinAddressString = selectedToken.getSymbol();
        }

        // Sell amount converted with the sell token's decimals and cut to a whole-number string.
        // This is the amount sent unless the swap type is "1".
        String beforeAmountPlain = AmountConverter.toBaseUnit(swapConfirmModel.getFromNum(), swapConfirmModel.getFromToken().getDecimals()).toBigInteger().toString();
        String toAmountPlain = beforeAmountPlain;

        // For swap type "1", the buy amount is sent instead, converted with the target token's
        // decimals.
        if ("1".equals(swapConfirmModel.getSwapTye())) {
            toAmountPlain = AmountConverter.toBaseUnit(swapConfirmModel.getToNum(), selectedToken.getDecimals()).toBigInteger().toString();
        }

        // Success is delivered to onQuoteLoaded and failure to onQuoteFailed.
        ChainConstants.getInstance().requestSwapQuote(
                swapConfirmModel.getSwapTye(),
                fromAddressString,
                toCoinAddressString,
                toAmountPlain,
                slippagePercentagePlain,
                swapConfirmModel.getFromAddressModel().getAddress(),
                this::onQuoteLoaded,
                this::onQuoteFailed
        );
    }

    /**
     * True when the coin's symbol matches Coin.ETHEREUM. Used to pick the ETH entry from the
     * wallet's coin list.
     */
    private static boolean isEthereumCoin(CoinModel model) {
        return model.getSymbol().equals(Coin.ETHEREUM.getSymbol());
    }

    /**
     * True when the address equals the swap's sending address. Used to pick that address under the
     * ETH coin.
     */
    private boolean isFromAddress(AddressModel model) {
        return swapConfirmModel.getFromAddressModel().getAddress().equals(model.getAddress());
    }

    /**
     * Renders a loaded quote, checks the ETH balance and starts the quote countdown. The balance
     * check returns early, so a short balance never reaches the countdown.
     */
    private void onQuoteLoaded(ZrxSwapGetSwapTokenToTokenQuote quote) {
        this.swapQuote = quote;
        Coin coin = Coin.ETHEREUM;
        // Gas cost is gas times gasPrice in ETH's smallest unit, rescaled with ETH's decimals. For
        // example, gas 150000 at gasPrice 20000000000 gives 3000000000000000, which reads as 0.003
        // with 18 decimals.
        String estimatedGas = NumberFormatter.toPlainTokenAmount(coin.getDecimals(), new BigDecimal(quote.getGas()).multiply(new BigDecimal(quote.getGasPrice())).toPlainString());
        Logs.w("estimatedGas----->" + estimatedGas);
        RateModel rateModel = User.getRate("ETH");
        // Without an ETH rate, the fee label keeps its previous text. With a rate of 2000, a 0.003
        // ETH fee becomes 6 before fiat formatting.
        if (rateModel != null) {
            String fee = new BigDecimal(estimatedGas).multiply(new BigDecimal(rateModel.getRate())).toPlainString();
            this.tvFee.setText("$" + FiatFormatter.format(fee));
        }

        //1ETH=3141.26 XXX
        String rateValue = "1" + swapConfirmModel.getFromToken().getSymbol() + " = " + AmountConverter.formatAmount(swapQuote.getPrice()) + " " + selectedToken.getSymbol();

        // Swap type "1" states the rate per unit of the target token, so the two symbols trade
        // places while the quoted price stays the same.
        if ("1".equals(swapConfirmModel.getSwapTye())) {
            rateValue = "1" + selectedToken.getSymbol() + " = " + AmountConverter.formatAmount(swapQuote.getPrice()) + " " + swapConfirmModel.getFromToken().getSymbol();
        }


        tvRateValue.setText(rateValue);

        // The quote's buyAmount is in the target token's base units and is scaled back with its
        // decimals for display.
        String price = AmountConverter.toDecimal(swapQuote.getBuyAmount(), selectedToken.getDecimals()).toPlainString();
        tvPrice.setText(AmountConverter.formatAmount(price) + " " + swapConfirmModel.getToSymbol());
        cancelDialog();


        // The balance source is the coin and address from the intent when both are present.
        // Otherwise it is the wallet's ETH coin and its entry for the sending address, and
        // findFirst().get() throws NoSuchElementException if either is absent.
        CoinModel coinModel = (CoinModel) getIntent().getSerializableExtra("key_data");
        AddressModel addressModel = (AddressModel) getIntent().getSerializableExtra("key_data2");
        if (coinModel == null || addressModel == null) {
            coinModel = WalletDaoManager.getCoinListForIndex().stream().filter(model -> isEthereumCoin(model)).findFirst().get();
            addressModel = coinModel.getAccountAddressList().stream().filter(model -> isFromAddress(model)).findFirst().get();
        }
        // Required ETH is the gas cost alone, plus the sell amount when ETH itself is sold. In
        // that case the swap's own sending address is the one checked.
        String eth = estimatedGas;
        if (swapConfirmModel.getFromToken().getSymbol().equals(coin.getSymbol())) {
            eth = BigDecimalUtils.add(estimatedGas, fromAmountText).toPlainString();
            addressModel = swapConfirmModel.getFromAddressModel();
        }
        // The balance is compared in whole-token units. For example, a required 0.503 against a
        // balance of 0.5 opens the dialog.
        BigDecimal ethInWalletBalance = new BigDecimal(NumberFormatter.toPlainTokenAmount(coinModel.getDecimals(), addressModel.getDigitalBalance()));

        if (ethInWalletBalance.compareTo(new BigDecimal(eth)) < 0) {
            // Both dialog actions finish with result code 989, the same code used after a
            // completed swap.
            ZrxSwapRateNoteNoughDialogFragment.newInstance(eth, ethInWalletBalance.toPlainString(), new ZrxSwapRateNoteNoughDialogFragment.OnActionListener() {

                @Override
                public void onConfirm() {
                    ZrxSwapConfirmActivity.this.setResult(989);
                    ZrxSwapConfirmActivity.this.finish();
                }

                @Override
                public void onGetEth() {
                    ZrxSwapConfirmActivity.this.setResult(989);
                    ZrxSwapConfirmActivity.this.finish();
                }
            }).show(getSupportFragmentManager(), "ZrxSwapRateNoteNoughDialogFragment");
            return;
        }


        // Each successful quote registers the countdown manager with this lifecycle and calls
        // startCountDown(30) again.
        getLifecycle().addObserver(CountDownManager.getInstance());
        btnConfirm.setVisibility(View.VISIBLE);
        mBtnSwapConfirmPlace.setVisibility(View.GONE);
        mTvQuoteTips.setVisibility(View.VISIBLE);
        mTvQuoteTips2.setVisibility(View.GONE);
        // The quote is treated as valid for 30 ticks, and onTick shows the time left in the tips
        // label.
        CountDownManager.getInstance().startCountDown(30).setListener(new CountDownManager.CountDownListener() {
            @Override
            public void onTick(Long time) {
                //初始化显示的时间
                String timer = String.format(mContext.getString(R.string.ox_order_timer), time + "");
                mTvQuoteTips.setText(timer);
            }

            @Override
            public void onComplete() {
                // When time runs out, the refresh frame replaces the confirm button (its click
                // re-runs initData for a new quote), and the normal button row comes back.
                mBtnSwapConfirmPlace.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.GONE);
                mTvQuoteTips.setVisibility(View.GONE);
                mTvQuoteTips2.setVisibility(View.VISIBLE);
                setSubmitting(false);
            }
        });
    }

    /**
     * A failed quote closes the loading dialog and shows a dialog whose only button finishes the
     * activity.
     */
    private void onQuoteFailed(Throwable e) {
        e.printStackTrace();
        cancelDialog();
        showQuoteErrorDialog();

    }


    private void showQuoteErrorDialog() {
        PublicTipsDialogFragment.
                Builder()
                .isBack(false)
                .setIcon(R.drawable.warning)
                .setBlurEngine(false)
                .setTitle(getString(R.string.ox_order_quote_error), -1, 20)
                .setPositiveButton(getString(R.string.ok_thanks), 18, true, () -> {
                    // This path finishes without setting a result code, unlike the 989 paths.
                    ZrxSwapConfirmActivity.this.finish();
                })
                .setOrientation(LinearLayout.HORIZONTAL)
                .setMsgVisibility(View.GONE)
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE)
                .show(getSupportFragmentManager(), "warning");
    }

    /**
     * Swaps the normal button row for the submitting row and back. It does not change whether the
     * confirm or the refresh button is visible.
     */
    private void setSubmitting(boolean isShow) {
        if (isShow) {
            mLlSwapConfirmSubmitting.setVisibility(View.VISIBLE);
            mLlSwapConfirm.setVisibility(View.GONE);
        } else {
            mLlSwapConfirmSubmitting.setVisibility(View.GONE);
            mLlSwapConfirm.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(R.string.ox_order_title);
        // swapConfirmModel and selectedToken are read only here, and initData and the click
        // handlers use them afterwards.
        swapConfirmModel = (SwapConfirmModel) getIntent().getSerializableExtra("swapConfirmModel");
        GlideUtils.dispCirclelayImageView(mContext, swapConfirmModel.getFromCoinUrl(), ivFrom);
        GlideUtils.dispCirclelayImageView(mContext, swapConfirmModel.getToCoinUrl(), ivTo);
        // The amount is cut to the sell token's decimals before formatting. The same string is
        // added to the gas cost in onQuoteLoaded.
        fromAmountText = NumberFormatter.truncateScale(swapConfirmModel.getFromNum(), swapConfirmModel.getFromToken().getDecimals());
        String fromNumString = AmountConverter.formatAmount(fromAmountText);
        tvFromNum.setText(fromNumString);
        selectedToken = (ZrxSwapGetTokenList.RecordsBean) getIntent().getSerializableExtra("ZrxSwapGetTokenList.RecordsBean");

        // The amount and symbol labels are filled only when a target token was passed.
        if (selectedToken != null) {
            String toNumString = AmountConverter.formatAmount(swapConfirmModel.getToNum());
            tvToNum.setText(toNumString);
            tvFromName.setText(swapConfirmModel.getFromSymbol());
            tvToName.setText(swapConfirmModel.getToSymbol());


        }


    }

    @Override
    public void onBackPressed() {
        // Back is routed to toolBarLeftListener instead of the default finish.
        toolBarLeftListener();
    }

    @OnClick(value = {R.id.btn_swap_confirm_FrameLayout, R.id.btn_swap_confirm})
    public void onClick(View view) {

        switch (view.getId()) {

            // The refresh frame, shown after the countdown ends, requests a fresh quote.
            case R.id.btn_swap_confirm_FrameLayout: {
                initData();
            }
            break;
            case R.id.btn_swap_confirm: {
                // Confirm is ignored until a quote has loaded.
                if (swapQuote != null) {

                    TransactionShowData transactionShowData = new TransactionShowData();
                    CoinModel coinModel = swapConfirmModel.getFromToken();
                    // The display sell amount is rebuilt in base units from the model, and the
                    // quote's sell and buy amounts are set next to it.
                    String fromNum = AmountConverter.toBaseUnit(swapConfirmModel.getFromNum(), swapConfirmModel.getFromToken().getDecimals()).toBigInteger().toString();

                    AmountModel amountModel = new AmountModel(fromNum, coinModel.getSymbol(), coinModel.getDecimals());
                    amountModel.setBuyAmount(swapQuote.getBuyAmount());
                    amountModel.setBuyDecimals(selectedToken.getDecimals());
                    amountModel.setBuySymbol(selectedToken.getSymbol());
                    amountModel.setSellSymbol(coinModel.getSymbol());
                    amountModel.setSellAmount(swapQuote.getSellAmount());
                    // For a token sale, the displayed amount becomes 0 with denom ETH. Only an ETH
                    // sale keeps the sell amount.
                    if (!coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
                        amountModel.setAmount("0");
                        amountModel.setDenom(Coin.ETHEREUM.getSymbol());
                    }
                    transactionShowData.setAmount(amountModel);
                    transactionShowData.setFromAddress(swapConfirmModel.getFromAddressModel().getAddress());
                    transactionShowData.setToAddress(swapQuote.getTo());

                    // The transaction goes to the quote's target with the quote's call data and
                    // ETH value, so it always reflects the most recently loaded quote.
                    EthereumTransationData ethereumTransationData = new EthereumTransationData();
                    ethereumTransationData.setFromAddress(swapConfirmModel.getFromAddressModel().getAddress());
                    ethereumTransationData.setToAddress(swapQuote.getTo());
                    ethereumTransationData.setData(swapQuote.getData());
                    ethereumTransationData.setValue(swapQuote.getValue());


                    TransactionManager transactionManager = TransactionManager.create(this, fxBlurLayout)
                            .setCoin(Coin.ETHEREUM)
                            .setTransferAction(NTransferAction.ZRX_TRANSACTION)
                            .setTransactionShowData(transactionShowData)
                            .setEthereumData(ethereumTransationData)
                            .setTransactionUi(new TransactionManager.TransactionUi(this) {
                                // Back, showError and onPaymentMessage each restore the normal
                                // button row so the user can try again.
                                @Override
                                public void onBack() {
                                    super.onBack();
                                    setSubmitting(false);
                                }

                                @Override
                                public void showError(String errorMessage) {
                                    Logs.e("ZrxFailDialogFragment " + errorMessage);
                                    setSubmitting(false);
                                    ZrxFailDialogFragment.newInstance().show(getSupportFragmentManager(), "ZrxFailDialogFragment");
                                }

                                // Success leaves the submitting row shown, and the success
                                // dialog's buttons finish the activity.
                                @Override
                                public void showSuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                                    showSwapSuccessDialog(payTransactionModel, transationResult);

                                }


                                // Shows the message through the base class error display instead
                                // of the fail dialog.
                                @Override
                                public void onPaymentMessage(String message) {
                                    super.showError(message);
                                    Logs.e("ZrxFailDialogFragment " + message);
                                    setSubmitting(false);
                                }
                            });
                    transactionManager.checkPendingTransaction();
                    // The bottom row switches to the submitting state once the manager has been
                    // asked to check for a pending transaction.
                    setSubmitting(true);

                }
            }

        }
    }


    /**
     * Both buttons set result 989 and finish. Cancel first opens ChainConstants.explorerUrl
     * followed by the transaction hash in WebViewActivity.
     */
    private void showSwapSuccessDialog(PayTransactionModel baseTransactionModel, TransationResult transationResult) {
        PayZrxSuccessDialogFragment.newInstanceWithListener(baseTransactionModel, transationResult, new PayZrxSuccessDialogFragment.ResultListener() {
            @Override
            public void onCancelClick() {
                Intent intent = new Intent(ZrxSwapConfirmActivity.this, WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key_url", ChainConstants.explorerUrl + transationResult.getHash());
                startActivity(intent);
                setResult(989);
                finish();

            }

            @Override
            public void onOkClick() {
                setResult(989);
                finish();

            }
        }).show(getSupportFragmentManager(), "zrxSuccess");
    }

}
