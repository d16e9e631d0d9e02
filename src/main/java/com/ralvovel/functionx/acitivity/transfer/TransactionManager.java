/*
 * Prepares a coin payment and opens its confirmation screen. Callers fill a PayTransactionModel
 * through the chained setters, then call checkPendingTransaction; for ETHEREUM it first looks for
 * a pending transaction from the same sender and may ask the user whether to go on.
 * registerAndStart then subscribes to EventBus and runs prepareTransactionFees on an io thread,
 * which fills missing private keys, reads the sender balance, fetches or estimates fees per coin
 * and lowers the amount so that amount plus fee fits the balance. On the main thread
 * openNextActivity fades in the blur overlay and starts a coin- or action-specific activity,
 * passing the model as JSON under "key_data". The outcome comes back as a TransactionEvent to
 * getTransaction, which hides the overlay, hands the event to TransactionUi after 100 ms and
 * unregisters; the active flag, the EventBus registration, the lifecycle observer and the
 * disposable are the state shared across these steps.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import app.staking.AddressBalanceManager;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.base.BaseDialogFragment;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.binance.BinanceTransaction;
import com.ralvovel.core.binance.BinanceTransationData;
import com.ralvovel.core.binance.BinanceType;
import com.ralvovel.core.bitcoin.BitcoinTransationData;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.model.Gas;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.core.model.TronFee;
import com.ralvovel.core.tron.TronTransationData;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.pay.DelegateTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.pay.DexTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.pay.PayCrossChainTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.result.BasePaySuccessDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.result.CryptoBackPaySuccessDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.result.PayCrossChainSuccessDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.result.PayZrxSuccessDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.result.DelegationPaySuccessDialogFragment;
import com.ralvovel.functionx.dialog.TransactionProgressDialog;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.http.fx.ExplorerRepository;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.PayTransactionData;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.SearchTxPriceBean;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.view.FxBlurLayout;

import app.helper.ConfigStore;
import app.helper.ErrorMessageMapper;
import app.helper.NumberFormatter;

import app.wallet.core.WalletKeyUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import wallet.WalletManager;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Observes the host's lifecycle so that onDestroy can dispose work in flight. The constructor
 * registers it as an observer, unregisterAll removes it, and checkPendingTransaction adds it again
 * before each new run.
 */
public class TransactionManager implements LifecycleObserver {

    /**
     * Single model shared by every step: the setters fill it, prepareTransactionFees rewrites
     * keys, fees and amounts in place, and openNextActivity serializes it for the next screen, so
     * the screen sees its state at that moment.
     */
    private PayTransactionModel payModel;
    /**
     * Host activity. createTransactionTask, handleError and openNextActivity cast it to
     * BaseActivity, so a host of any other type fails with ClassCastException when the task
     * starts.
     */
    private AppCompatActivity activity;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the manager; getTransaction and the progress listener use it to delay UI calls by 100 ms.
     */
    private Handler handler = new Handler();
    /**
     * Must be set through setTransactionUi before a result or an error can arrive, because
     * handleError and the event handlers dereference it without a null check.
     */
    private TransactionUi transactionUi;

    /**
     * Holds whichever subscription is running, either the pending check or the fee preparation;
     * onDestroy disposes it so no callback reaches a destroyed activity.
     */
    private Disposable disposable;
    /**
     * Optional overlay shown while the confirmation screen is open; showBlurLayout and
     * hideBlurLayout return at once when it is null.
     */
    private FxBlurLayout blurLayout;

    /**
     * True from registerAndStart until unregisterAll. checkPendingTransaction uses it to refuse a
     * second start, and the Rx callbacks use it to ignore a result that arrives after teardown.
     */
    private boolean active;

    /**
     * Starts with the overlay GONE and gives it a click listener so that it takes taps meant for
     * the views below while shown; onBlurClicked has an empty body. Adding the lifecycle observer
     * here lets onDestroy run even if no transaction is ever started.
     */
    public TransactionManager(AppCompatActivity context, FxBlurLayout transactionBlurLayout) {
        this.blurLayout = transactionBlurLayout;
        this.activity = context;
        if (blurLayout != null) {
            blurLayout.setVisibility(View.GONE);
            blurLayout.setOnClickListener(TransactionManager::onBlurClicked);
        }
        payModel = new PayTransactionModel();
        context.getLifecycle().addObserver(this);
    }

    /**
     * Field-by-field copy of nine fields, so the fee probes in prepareTransactionFees can lower
     * the value on the copy without touching the data that is later sent. Any field not listed
     * keeps the default of a new EthereumTransationData.
     */
    private EthereumTransationData copyEthereumData(EthereumTransationData source) {
        EthereumTransationData target = new EthereumTransationData();
        target.setValue(source.getValue());
        target.setGasPrice(source.getGasPrice());
        target.setGasLimit(source.getGasLimit());
        target.setData(source.getData());
        target.setFromAddress(source.getFromAddress());
        target.setToAddress(source.getToAddress());
        target.setExtendPublicKey(source.getExtendPublicKey());
        target.setPrivateKey(source.getPrivateKey());
        target.setNonce(source.getNonce());
        return target;
    }

    /**
     * Rebuilds a sender's private key from the stored mnemonic. It needs at least 12 words, and
     * the stored address must match case-insensitively, because the derivation path is taken from
     * that stored entry. Both failures throw RuntimeException; since this runs inside
     * prepareTransactionFees, the exception reaches the Rx error consumer and handleError. The
     * address must not be null.
     */
    private String derivePrivateKey(String address) {

        List<String> mnemonic = WalletManager.getInstance().getMnemonic();
        if (mnemonic.size() < 12) {
            throw new RuntimeException("can not find key");
        }
        List<AddressModel> accounts = WalletDaoManager.getAllAddressList();
        for (AddressModel each : accounts) {
            if (address.equalsIgnoreCase(each.getAddress())) {
                return WalletKeyUtils.getPrivateKeyFromMnemonicPath(mnemonic, each.getDerivationPath());
            }
        }
        throw new RuntimeException("Empty key");
    }

    /**
     * Returns the sender's balance as a decimal string, used by every fee branch and saved as
     * chainAmount. The sender comes from the data object that matches the coin: the three
     * EVM-style coins share the ethereum data, and any coin not listed uses the FunctionX data.
     * The cached wallet list is tried first; AddressBalanceManager is the fallback, and an empty
     * fallback result becomes "0".
     */
    private String getFromBalance() {
        // Receives the matched CoinModel from findMatchingAddress as a side effect of the stream
        // below.
        AtomicReference<CoinModel> coinModelAtomicReference = new AtomicReference<>();
        String from ;
        switch (payModel.getCoin()) {
                case ETHEREUM:
                case BINANCE_SMART_CHAIN:
                case POLYGON:
                    from = payModel.getPayTransactionData().getEthereumTransationData().getFromAddress();
                    break;
                case TRON:
                    from = payModel.getPayTransactionData().getTronTransationData().getFrom();
                    break;
                case BITCOIN:
                    from = payModel.getPayTransactionData().getBitcoinTransationData().getFromAddress();
                    break;
                case BINANCE:
                    from = payModel.getPayTransactionData().getBinanceTransationData().getFromAddress();
                    break;
                default:
                    from = payModel.getPayTransactionData().getNoneTransationData().getFromAddress();
                    break;
            }
        final String fromAddress = from;
        // One-element array so the lambda in readBalance can write the result, since locals used
        // in lambdas must be effectively final.
        final String[] balance = {null};
        // findFirst keeps only the first coin that matches by symbol and chain type. If that
        // coin's address list lacks the sender, the balance stays null and the fallback below
        // runs, even if a later coin entry holds the address.
        WalletDaoManager.getCoinListForIndex().stream().filter((coinModel) -> matchesCoin(coinModel)).findFirst()
                .flatMap((coinModel) -> findMatchingAddress(coinModelAtomicReference, fromAddress, coinModel)).ifPresent((addressModel) -> readBalance(balance, addressModel));
        // Reached when the cache had no entry or held an empty balance string.
        if (TextUtils.isEmpty(balance[0])) {
            Coin coin = payModel.getCoin();
            balance[0] = AddressBalanceManager.create().getBalance(coin, fromAddress);
            if (!TextUtils.isEmpty(balance[0])) {
                if (balance[0].equals("0")) {
                    return "0";
                }
            } else {
                return "0";
            }

        }
        return balance[0];
    }


    /**
     * Shows the progress dialog on the calling (main) thread, runs prepareTransactionFees on the
     * io scheduler, and delivers the result on the main thread. Success goes to
     * onTransactionResult and failure to the consumer below. registerAndStart stores the returned
     * Disposable so that onDestroy can cancel it.
     */
    private Disposable createTransactionTask() {
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showDialog();
        return Observable.fromCallable(this::prepareTransactionFees).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((data) -> onTransactionResult(baseActivity, data), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Mirrors onTransactionResult. After unregisterAll the failure is dropped; if the
                // screen is no longer resumed it tears down quietly without a message; otherwise
                // open dialogs are dismissed and the error is reported.
                throwable.printStackTrace();
                if (!active) {
                    return;
                }
                // Only a resumed screen may show an error dialog, so a paused or stopped host just
                // closes the progress dialog and the overlay.
                if (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                    baseActivity.cancelDialog();
                    unregisterAll();
                    hideBlurLayout();
                } else {
                    // Both dialog references are static fields of their fragment classes; any open
                    // instance is dismissed so it does not cover the error.
                    if (PublicTipsDialogFragment.dialog != null) {
                        PublicTipsDialogFragment.dialog.dismiss();
                    }
                    if (BasePaySuccessDialogFragment.currentDialog != null) {
                        BasePaySuccessDialogFragment.currentDialog.dismiss();
                    }
                    handleError(throwable);
                    unregisterAll();

                    // Marks that no task is in flight. The consumer has already run, so nothing
                    // would be left to dispose.
                    disposable = null;
                }
            }
        });
    }

    /**
     * Static entry point equal to the constructor, so the chained setters can follow on one
     * expression.
     */
    public static TransactionManager create(AppCompatActivity context, FxBlurLayout transactionBlurLayout) {
        return new TransactionManager(context, transactionBlurLayout);
    }

    /**
     * Lazily creates the holder so that any data setter can be called first.
     * prepareTransactionFees reads the holder without a null check, so at least one data setter
     * must run before a transaction starts.
     */
    private PayTransactionData ensurePayTransactionData() {
        if (payModel.getPayTransactionData() == null) {
            PayTransactionData payTransactionData = new PayTransactionData();
            payModel.setPayTransactionData(payTransactionData);
        }
        return payModel.getPayTransactionData();
    }

    /**
     * Forces the overlay VISIBLE at full alpha, then fades it to 0 over 300 ms and sets it GONE at
     * the end, so it stops taking taps. Because it starts at alpha 1, calling it while the overlay
     * is already hidden still plays a short fade.
     */
    private void hideBlurLayout() {
        if (blurLayout == null) {
            return;
        }
        blurLayout.setVisibility(View.VISIBLE);
        blurLayout.setAlpha(1f);
        ViewCompat.animate(blurLayout).alpha(0f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                blurLayout.setVisibility(View.GONE);
            }
        }).start();
    }


    /**
     * A symbol alone is not enough to pick the cache entry: the entry's chain type must also equal
     * the one FunctionxNodeConfig reports for the paying coin.
     */
    private boolean matchesCoin(CoinModel coinModel) {
        return coinModel.getSymbol().equals(payModel.getCoin().getSymbol()) && coinModel.getChainType() == FunctionxNodeConfig.getInstance().getNodeChainType(payModel.getCoin());
    }

    /**
     * Compares lowercased strings; both the address and the stored address must be non-null.
     */
    private static boolean addressEquals(String address, AddressModel account) {
        return account.getAddress().toLowerCase().equals(address.toLowerCase());
    }

    /**
     * Records the coin in ref before searching, then returns the first stored address equal to the
     * sender, or empty. The raw AtomicReference and the cast to AddressModel follow from the
     * untyped parameter.
     */
    private static Optional<AddressModel> findMatchingAddress(AtomicReference ref, String address, CoinModel coin) {
        ref.set(coin);
        return coin.getAccountAddressList().stream().filter((checkAccount) -> addressEquals(address, (AddressModel)checkAccount)).findFirst();
    }

    /**
     * Writes the cached balance into slot 0 of the caller's array.
     */
    private static void readBalance(String[] out, AddressModel account) {
        out[0] = account.getDigitalBalance();
    }

    /**
     * Runs on an io thread, so the network calls below use blocking execute(). Order: fill missing
     * keys, read the balance, fetch fee tiers where the coin needs them, then a per-coin branch
     * sets gas or fee and shrinks the amount when amount plus fee exceeds the balance. Every path
     * that does not throw returns an empty string, which onTransactionResult ignores; a thrown
     * exception becomes the error shown by handleError.
     */
    private Object prepareTransactionFees() throws IOException {
        EthereumTransationData ethereumTransationData = payModel.getPayTransactionData().getEthereumTransationData();
        FunctionXTransationData functionXTransationData = payModel.getPayTransactionData().getNoneTransationData();
        BitcoinTransationData bitcoinTransationData = payModel.getPayTransactionData().getBitcoinTransationData();
        BinanceTransationData binanceTransationData = payModel.getPayTransactionData().getBinanceTransationData();
        TronTransationData tronTransationData = payModel.getPayTransactionData().getTronTransationData();
        // Only empty keys are filled, so a key supplied by the caller is kept.
        if (ethereumTransationData != null && TextUtils.isEmpty(ethereumTransationData.getPrivateKey())) {
            ethereumTransationData.setPrivateKey(derivePrivateKey(ethereumTransationData.getFromAddress()));
        }
        // The FunctionX data also needs a sender address. Chain id, hrp and node URL are filled
        // only inside this branch, so a caller who supplies the key must set those three as well.
        if (functionXTransationData != null && TextUtils.isEmpty(functionXTransationData.getPrivateKey()) && !TextUtils.isEmpty(functionXTransationData.getFromAddress())) {
            functionXTransationData.setPrivateKey(derivePrivateKey(functionXTransationData.getFromAddress()));
            functionXTransationData.setChainId(payModel.getCoin().getId());
            functionXTransationData.setHrp(payModel.getCoin().getHrp());
            functionXTransationData.setUrl(FunctionxNodeConfig.getInstance().getNodeConfig(payModel.getCoin()).getUrl());
        }
        if (bitcoinTransationData != null && TextUtils.isEmpty(bitcoinTransationData.getPrivateKey())) {
            bitcoinTransationData.setPrivateKey(derivePrivateKey(bitcoinTransationData.getFromAddress()));
        }
        if (binanceTransationData != null && TextUtils.isEmpty(binanceTransationData.getPrivateKey())) {
            binanceTransationData.setPrivateKey(derivePrivateKey(binanceTransationData.getFromAddress()));
        }
        if (tronTransationData != null && TextUtils.isEmpty(tronTransationData.getPrivateKey())) {
            tronTransationData.setPrivateKey(derivePrivateKey(tronTransationData.getFrom()));
        }
        // Read after the keys are filled and before any fee work. It is stored as chainAmount
        // because openNextActivity compares it with the amount again for ETHEREUM and BITCOIN.
        String fromBalance = getFromBalance();
        payModel.setChainAmount(fromBalance);
        FeeBen txFee = null;
        // Cross-chain sends from an FX_COIN child coin need a fee for the target chain. An
        // FX_COIN-to-FX_COIN target gets an empty FeeBen with no request. Other targets fetch fee
        // info by target coin id and contract, and ETHEREUM-parented or TRON targets copy the fast
        // tier into the bridge fee. Any exception, such as a null response body, is swallowed and
        // leaves txFee null, which ends the run with "get Fee Error".
        if (payModel.getCoin().getParentCoin() == Coin.FX_COIN && payModel.getTransferAction() == NTransferAction.CROSS_CHAIN_TRANSANSFER) {
            try {
                Coin toCoin = payModel.getTransactionShowData().getToServiceChainType().getCoin();
                if (toCoin.getParentCoin() == Coin.FX_COIN && payModel.getCoin().getParentCoin() == Coin.FX_COIN) {
                    txFee = new FeeBen();
                } else {
                    DataResponse<FeeBen> dataResponse = ExplorerRepository.getInstance().fetchFeeInfo(toCoin.getId(), payModel.getTransactionShowData().getContract()).execute().body();
                    txFee = dataResponse.data;
                    ServiceChainType type = ServiceChainType.getChainType(payModel.getTransactionShowData().getToChainType());
                    if (type.getCoin().getParentCoin() == Coin.ETHEREUM  || type.getCoin() == Coin.TRON) {
                        functionXTransationData.getFxData().getBridgeFee().setAmount(txFee.getFast());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (txFee == null) {
                throw new RuntimeException("get Fee Error");
            }
        } else if (payModel.getCoin() == Coin.BITCOIN || payModel.getCoin() == Coin.ETHEREUM) {
            //获取手续费
            Coin chain = payModel.getCoin();
            try {
                DataResponse<SearchTxPriceBean> dataResponse = ApiRepository.getInstance().getTxPrice(chain).execute().body();
                txFee = dataResponse.data.getGearFees();
                if (chain == Coin.ETHEREUM) {
                    final BigDecimal bigDecimal = new BigDecimal("5000000000");
                    txFee.setFast(new BigDecimal(txFee.getFast()).add(bigDecimal).toPlainString());
                    txFee.setRapid(new BigDecimal(txFee.getRapid()).add(bigDecimal).toPlainString());
                    txFee.setStandard(new BigDecimal(txFee.getStandard()).add(bigDecimal).toPlainString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (txFee == null) {
                throw new RuntimeException("get Fee Error");
            }
        }
        // Each branch writes the fee into the show data and, where needed, lowers the amount in
        // both the data object that will be signed and the show data, so the two stay equal.
        switch (payModel.getCoin()) {
            // The fee comes from the BINANCE factory, and the amount is lowered only when it
            // equals the balance exactly after conversion with scaleUpAmount. Example: balance
            // 100000000, converted amount 100000000 and fee 37500 give 99962500, which is
            // converted back with toPlainTokenAmount. Amounts that are merely close to the balance
            // are left alone.
            case BINANCE:
                TransationFactory transationFactory = TransationFactory.getInstance();
                String fee = (String) transationFactory.createTransationFactory(Coin.BINANCE).getFee(payModel.getPayTransactionData().getBinanceTransationData());
                binanceTransationData.setFee(fee);
                payModel.getTransactionShowData().setFee(fee);
                //bnb 直接加上手续费即可，如果余额和需要的数量一样，那么可以相减
                if (payModel.getTransactionShowData().getAmount().getDenom().equals(Coin.BINANCE.getSymbol())) {
                    String amount = NumberFormatter.scaleUpAmount(payModel.getTransactionShowData().getAmount().getDecimals(), binanceTransationData.getAmount());
                    if (new BigDecimal(fromBalance).compareTo(new BigDecimal(amount)) == 0) {
                        String newBnbAmount = new BigDecimal(amount).subtract(new BigDecimal(fee)).stripTrailingZeros().toPlainString();
                        binanceTransationData.setAmount(NumberFormatter.toPlainTokenAmount(payModel.getTransactionShowData().getAmount().getDecimals(), newBnbAmount));
                        payModel.getTransactionShowData().getAmount().setAmount(newBnbAmount);
                    }
                }
                break;
            // txFee was not fetched for these coins, so null is stored here.
            case POLYGON:
            case BINANCE_SMART_CHAIN:
                payModel.setTxFee(txFee);
                // For CROSS_CHAIN_TRANSANSFER_BSC_BC, the relay fee reported for
                // CrossTransferOutRelayFee is divided by 10^8 and multiplied by 10^18, then added
                // to the value. Example: a relay fee of 1000 becomes 10000000000000, so a value of
                // 2000000000000000 grows to 2010000000000000.
                if (payModel.getTransferAction() == NTransferAction.CROSS_CHAIN_TRANSANSFER_BSC_BC) {
                    BinanceTransationData binanceTransationData1 = new BinanceTransationData();
                    binanceTransationData1.setBinanceType(BinanceType.CrossTransferOutRelayFee);
                    BinanceTransaction binanceTransaction = new BinanceTransaction();
                    String relayFeeBnb = new BigDecimal(binanceTransaction.getFee(binanceTransationData1).toString()).divide(BigDecimal.TEN.pow(8)).multiply(BigDecimal.TEN.pow(18)).stripTrailingZeros().toPlainString();
                    String crossSendAmount = ethereumTransationData.getValue();
                    String newCrossSendAmount = new BigDecimal(crossSendAmount).add(new BigDecimal(relayFeeBnb)).stripTrailingZeros().toPlainString();
                    ethereumTransationData.setValue(newCrossSendAmount);
                    payModel.getTransactionShowData().getAmount().setAmount(newCrossSendAmount);
                }
                // Gas is estimated only when the caller left price or limit empty. For a
                // full-balance send of the native symbol (the balance string must equal the value
                // string exactly), the estimate runs on a copy whose value is lowered by 500000000
                // × 21000 = 10500000000000000, floored at 0; any other case estimates on the real
                // data.
                if (TextUtils.isEmpty(ethereumTransationData.getGasPrice()) || TextUtils.isEmpty(ethereumTransationData.getGasLimit())) {
                    //需要降低一层，如果余额相同，且余额就是要转账的货币
                    Gas tempTxGas = null;
                    if (payModel.getTransactionShowData().getAmount().getDenom().equals(payModel.getCoin().getSymbol())) {
                        if (fromBalance.equals(ethereumTransationData.getValue())) {
                            EthereumTransationData newEthereumTransationData = copyEthereumData(ethereumTransationData);
                            //降低一层
                            String maxFee = new BigDecimal("500000000").multiply(new BigDecimal(21000)).toPlainString();
                            String feeAmount = new BigDecimal(newEthereumTransationData.getValue()).subtract(new BigDecimal(maxFee)).toPlainString();
                            if (new BigDecimal(feeAmount).compareTo(BigDecimal.ZERO) < 0) {
                                feeAmount = "0";
                            }
                            newEthereumTransationData.setValue(feeAmount);
                            tempTxGas = (Gas) TransationFactory.getInstance().createTransationFactory(payModel.getCoin()).getFee(newEthereumTransationData);
                        }
                    }
                    if (tempTxGas == null) {
                        tempTxGas = (Gas) TransationFactory.getInstance().createTransationFactory(payModel.getCoin()).getFee(payModel.getPayTransactionData().getEthereumTransationData());
                    }
                    payModel.getTransactionShowData().setFee(new BigDecimal(tempTxGas.getGasLimit()).multiply(new BigDecimal(tempTxGas.getGasPrice())).toPlainString());
                    ethereumTransationData.setGasLimit(tempTxGas.getGasLimit());
                    ethereumTransationData.setGasPrice(tempTxGas.getGasPrice());
                }
                // Total fee is limit × price. If fee plus value exceeds the balance, the value
                // becomes balance minus fee. Example: balance 1000000, limit 21000 and price 10
                // give fee 210000 and value 790000. A result of zero or less is only logged, so
                // the value is left unchanged and preparation still succeeds.
                BigDecimal feeValue = new BigDecimal(ethereumTransationData.getGasLimit()).multiply(new BigDecimal(ethereumTransationData.getGasPrice()));
                payModel.getTransactionShowData().setFee(feeValue.toPlainString());
                String amount = ethereumTransationData.getValue();
                if (feeValue.add(new BigDecimal(amount)).compareTo(new BigDecimal(fromBalance)) > 0) {
                    //会超过总额
                    BigDecimal newAmount = new BigDecimal(fromBalance).subtract(feeValue);
                    if (newAmount.compareTo(BigDecimal.ZERO) <= 0) {
                        //不够，肯定失败了
                        Log.e("TAG", "getChainFee: 余额不足polygon bsc");
                    } else {
                        ethereumTransationData.setValue(newAmount.toPlainString());
                        payModel.getTransactionShowData().getAmount().setAmount(newAmount.toPlainString());
                    }
                }
                // openNextActivity reads settingFee only for ETHEREUM, so these coins always go to
                // BasePayTransactionActivity.
                payModel.getTransactionShowData().setSettingFee(false);

                break;
            // Stores the fetched tiers; openNextActivity reads the fast tier from them later.
            case ETHEREUM:
                payModel.setTxFee(txFee);
                //考虑是否需要降低一层，满足余额
                if (TextUtils.isEmpty(ethereumTransationData.getGasPrice()) || TextUtils.isEmpty(ethereumTransationData.getGasLimit())) {
                    Gas tempTxGas = null;
                    //需要降低一层
                    if (payModel.getTransactionShowData().getAmount().getDenom().equals(payModel.getCoin().getSymbol())) {
                        if (fromBalance.equals(ethereumTransationData.getValue())) {
                            EthereumTransationData lowerEthereumTransationData = copyEthereumData(ethereumTransationData);
                            String subFeeStr = "0";
                            if (payModel.getTransferAction() == NTransferAction.TRANSANSFER) {
                                BigDecimal bigDecimal = new BigDecimal(payModel.getTxFee().getFast()).multiply(new BigDecimal(21000));
                                subFeeStr = bigDecimal.toPlainString();
                            }
                            if (payModel.getTransferAction() == NTransferAction.AAVE_DEPOSIT_TRANSACTION) {
                                BigDecimal bigDecimal = new BigDecimal(payModel.getTxFee().getFast()).multiply(new BigDecimal(300000));
                                subFeeStr = bigDecimal.toPlainString();
                            }
                            String feeAmount = new BigDecimal(lowerEthereumTransationData.getValue()).subtract(new BigDecimal(subFeeStr)).toPlainString();
                            if (new BigDecimal(feeAmount).compareTo(BigDecimal.ZERO) < 0) {
                                feeAmount = "0";
                            }
                            lowerEthereumTransationData.setValue(feeAmount);
                            //降低一层
                            tempTxGas = (Gas) TransationFactory.getInstance().createTransationFactory(payModel.getCoin()).getFee(lowerEthereumTransationData);
                        }
                    }
                    if (tempTxGas == null) {
                        tempTxGas = (Gas) TransationFactory.getInstance().createTransationFactory(payModel.getCoin()).getFee(payModel.getPayTransactionData().getEthereumTransationData());
                    }
                    ethereumTransationData.setGasLimit(tempTxGas.getGasLimit());
                    ethereumTransationData.setGasPrice(tempTxGas.getGasPrice());
                    ethereumTransationData.setPriorityFee("1000000000");
                    payModel.getTransactionShowData().setSettingFee(true);
                } else {
                    String gasPrice = ethereumTransationData.getGasPrice();
                    String newGasPrice = new BigDecimal(gasPrice).add(new BigDecimal("1000000000")).toPlainString();
                    ethereumTransationData.setGasPrice(newGasPrice);
                    ethereumTransationData.setPriorityFee("1000000000");
                    payModel.getTransactionShowData().setSettingFee(false);
                }
                // The shown fee uses the gas limit times the larger of the fetched fast price and
                // the gas price set above. For example, 21000 × 30000000000 = 630000000000000.
                BigDecimal ethFeeValue = new BigDecimal(ethereumTransationData.getGasLimit()).multiply(new BigDecimal(txFee.getFast()).max(new BigDecimal(ethereumTransationData.getGasPrice())));
                payModel.getTransactionShowData().setFee(ethFeeValue.toPlainString());
                String ethAmount = ethereumTransationData.getValue();
                // Same shrink rule as the other EVM branch: the value becomes balance minus fee,
                // and a non-positive result is only logged.
                if (ethFeeValue.add(new BigDecimal(ethAmount)).compareTo(new BigDecimal(fromBalance)) > 0) {
                    //会超过总额
                    BigDecimal newAmount = new BigDecimal(fromBalance).subtract(ethFeeValue);
                    if (newAmount.compareTo(BigDecimal.ZERO) <= 0) {
                        //不够，肯定失败了
                        Log.e("TAG", "getChainFee: 余额不足eth");
                    } else {
                        ethereumTransationData.setValue(newAmount.toPlainString());
                        payModel.getTransactionShowData().getAmount().setAmount(newAmount.toPlainString());
                    }
                }

                break;
            // The factory returns a Long that is stored as the data fee and multiplied by the fast
            // tier to get the total. Example: 226 × 20 = 4520; with balance 100000 and amount
            // 100000 the amount becomes 95480. Unlike the EVM branches, a zero result is accepted,
            // and only a negative one throws the alert_tip message.
            case BITCOIN:
                payModel.setTxFee(txFee);
                Long btcFee = (Long) TransationFactory.getInstance().createTransationFactory(Coin.BITCOIN).getFee(payModel.getPayTransactionData().getBitcoinTransationData());
                payModel.getPayTransactionData().getBitcoinTransationData().setFee(btcFee.toString());
                String btcFeeValue = new BigDecimal(btcFee.longValue()).multiply(new BigDecimal(payModel.getTxFee().getFast())).toPlainString();
                if (new BigDecimal(btcFeeValue).add(new BigDecimal(bitcoinTransationData.getAmount())).compareTo(new BigDecimal(fromBalance)) > 0) {
                    //会超过总额
                    BigDecimal btcNewAmount = new BigDecimal(fromBalance).subtract(new BigDecimal(btcFeeValue));
                    if (btcNewAmount.compareTo(BigDecimal.ZERO) < 0) {
                        //余额不够
                        throw new RuntimeException(String.format(activity.getString(R.string.alert_tip), payModel.getCoin().getSymbol()));
                    }
                    bitcoinTransationData.setAmount(btcNewAmount.toPlainString());
                    payModel.getTransactionShowData().getAmount().setAmount(btcNewAmount.toPlainString());
                }

                break;
            // Total = fee + bandwidth × configured bandwidth fee + energy × gas price, then × 1.2,
            // truncated to an integer. Example: fee 0, bandwidth 300, bandwidth fee 1000 and
            // energy 0 give 300000, and 360000 after the raise.
            case TRON:
                TronFee tronFee = (TronFee) TransationFactory.getInstance().createTransationFactory(payModel.getCoin()).getFee(payModel.getPayTransactionData().getTronTransationData());
                tronTransationData.setTronFee(tronFee);
                String trxAllFeeStr = new BigDecimal(tronFee.getFee()).add(new BigDecimal(tronFee.getBandwidth()).multiply(new BigDecimal(ConfigStore.getInstance().getConfig().getTronChain().getBandwidthFee()))).add(new BigDecimal(tronFee.getEnergy()).multiply(new BigDecimal(tronFee.getGasPrice()))).toPlainString();
                //+20%
                BigDecimal decimal20 = new BigDecimal("1.2");
                String trxFeeFinal = new BigDecimal(trxAllFeeStr).multiply(decimal20).toBigInteger().toString();
                payModel.getTransactionShowData().setFee(trxFeeFinal);
                // When the fee alone exceeds the balance the method returns early, skipping both
                // the amount shrink and the fee limit, and the flow still goes on to the
                // confirmation screen.
                if (new BigDecimal(trxFeeFinal).compareTo(new BigDecimal(fromBalance)) > 0) {
                    //会超过总额,不用管
                    return "";
                } else {
                    // Only a plain TRANSFER of the native symbol is shrunk, because only then is
                    // the fee paid from the amount being sent; a non-positive result is only
                    // logged.
                    if (tronTransationData.getTronTranserType() == TronTranserType.TRANSFER && payModel.getTransactionShowData().getAmount().getDenom().equals(payModel.getCoin().getSymbol())) {
                        if (new BigDecimal(trxFeeFinal).add(new BigDecimal(tronTransationData.getAmount())).compareTo(new BigDecimal(fromBalance)) > 0) {
                            //会溢出
                            BigDecimal newAmount = new BigDecimal(fromBalance).subtract(new BigDecimal(trxFeeFinal));
                            if (newAmount.compareTo(BigDecimal.ZERO) <= 0) {
                                //不够，肯定失败了
                                Log.e("TAG", "getChainFee: 余额不足tron");
                            } else {
                                tronTransationData.setAmount(newAmount.toPlainString());
                                payModel.getTransactionShowData().getAmount().setAmount(newAmount.toPlainString());
                            }
                        }
                    }
                }
                // The fee limit is the larger of the computed fee and 10000000; for example,
                // 360000 gives 10000000 and 12000000 gives 12000000.
                if (new BigDecimal(trxFeeFinal).compareTo(new BigDecimal("10000000")) > 0) {
                    payModel.getPayTransactionData().getTronTransationData().setFeeLimit(trxFeeFinal);
                } else {
                    payModel.getPayTransactionData().getTronTransationData().setFeeLimit("10000000");
                }

                break;
            // FunctionX-style coins. Cross-chain sends to ETHEREUM- or TRON-parented chains get a
            // bridge fee first, gas may be probed with a lowered amount, a caller gas overrides
            // the probe, and adjustAmounts does the final fit against the balance.
            default:
                Coin coinInfo = payModel.getCoin();
                payModel.setTxFee(txFee);
                FxData fxData = functionXTransationData.getFxData();
                Gas tempTxGas = null;
                //跨链者高费用
                if (fxData != null) {
                    if (payModel.getTransferAction() == NTransferAction.CROSS_CHAIN_TRANSANSFER) {
                        int realToChainType = payModel.getTransactionShowData().getToChainType();
                        if (realToChainType != -1) {
                            ServiceChainType type = ServiceChainType.getChainType(realToChainType);
                            if (type.getCoin().getParentCoin() == Coin.ETHEREUM || type.getCoin().getParentCoin() == Coin.TRON) {
                                //多一个eth，需要减去手续费，如果需要两层，第二层应该为真实余额
                                BigDecimal feeBigDecimal = new BigDecimal(txFee.getFast()).multiply(new BigDecimal("1.01"));
                                String feeAmountStr = feeBigDecimal.toBigInteger().toString();
                                functionXTransationData.getFxData().getBridgeFee().setAmount(feeAmountStr);
                                //本身就是eth，还需要搞两层，如果余额不够怎么搞，只能保留0.5eth
                                if (WalletDaoManager.getInstance().getRealSymbol(fxData.getAmount().getDenom()).equals(coinInfo.getSymbol())) {
                                    //溢出了
                                    if (new BigDecimal(fxData.getAmount().getAmount()).add(new BigDecimal(feeAmountStr)).add(new BigDecimal("500000000000000000")).compareTo(new BigDecimal(fromBalance)) > 0) {
                                        //降低一层
                                        String tempAmount = fxData.getAmount().getAmount();
                                        String newAmountStr = new BigDecimal(fromBalance).subtract(new BigDecimal(feeAmountStr)).subtract(new BigDecimal("500000000000000000")).toPlainString();
                                        if (new BigDecimal(newAmountStr).compareTo(BigDecimal.ZERO) < 0) {
                                            String needDepositNumber = NumberFormatter.formatCompactAmount(Coin.FX_COIN.getDecimals(), payModel.getTransactionShowData().getCurrentAmount()) + " " + payModel.getTransactionShowData().getAmount().getDenom();
                                            String needBrNumber = new BigDecimal(feeAmountStr).add(new BigDecimal("500000000000000000")).toPlainString();

                                            needBrNumber = NumberFormatter.formatCompactAmount(Coin.FX_COIN.getDecimals(), needBrNumber) + " " + payModel.getTransactionShowData().getAmount().getDenom();
                                            //余额不够
                                            throw new RuntimeException(String.format(activity.getString(R.string.cross_chain_insufficient_bf), needDepositNumber, needBrNumber));
                                        }
                                        fxData.getAmount().setAmount(newAmountStr);
                                        tempTxGas = (Gas) TransationFactory.getInstance().createTransationFactory(payModel.getCoin()).getFee(payModel.getPayTransactionData().getNoneTransationData());
                                        //恢复
                                        fxData.getAmount().setAmount(tempAmount);
                                    }
                                } else {
                                    // For another token, amount plus bridge fee is checked against
                                    // the show data's current amount instead of the chain balance,
                                    // and no reserve is held back. A remainder of zero or less
                                    // throws the same message; otherwise the probe-and-restore is
                                    // the same as above.
                                    String lowerValue = payModel.getTransactionShowData().getCurrentAmount();
                                    //不是特殊币种，只不过多收了手续费
                                    if (new BigDecimal(fxData.getAmount().getAmount()).add(new BigDecimal(feeAmountStr)).compareTo(new BigDecimal(lowerValue)) > 0) {
                                        //降低一层
                                        String tempAmount = fxData.getAmount().getAmount();
                                        String newAmountStr = new BigDecimal(lowerValue).subtract(new BigDecimal(feeAmountStr)).toPlainString();
                                        if (new BigDecimal(newAmountStr).compareTo(BigDecimal.ZERO) <= 0) {
                                            //余额不够
                                            String needDepositNumber = NumberFormatter.formatCompactAmount(payModel.getTransactionShowData().getAmount().getDecimals(), payModel.getTransactionShowData().getCurrentAmount()) + " " + payModel.getTransactionShowData().getAmount().getDenom();
                                            String needBrNumber = NumberFormatter.formatCompactAmount(payModel.getTransactionShowData().getAmount().getDecimals(), feeAmountStr) + " " + payModel.getTransactionShowData().getAmount().getDenom();
                                            throw new RuntimeException(String.format(activity.getString(R.string.cross_chain_insufficient_bf), needDepositNumber, needBrNumber));
                                        }
                                        fxData.getAmount().setAmount(newAmountStr);
                                        tempTxGas = (Gas) TransationFactory.getInstance().createTransationFactory(payModel.getCoin()).getFee(payModel.getPayTransactionData().getNoneTransationData());
                                        //恢复
                                        fxData.getAmount().setAmount(tempAmount);
                                    }
                                }

                            }
                        }
                    }
                    // A caller gas in fxData overrides the probe, but only when both limit and
                    // price are non-empty.
                    Gas gas = tempTxGas;
                    if (fxData.getmGas() != null) {
                        if (!TextUtils.isEmpty(fxData.getmGas().getGasLimit()) && !TextUtils.isEmpty(fxData.getmGas().getGasPrice())) {
                            gas = fxData.getmGas();
                        }
                    }
                    tempTxGas = gas;
                }
                String chainBalance = fromBalance;

                // feeValueBigDecimal holds the balance and balanceValueBigDecimal holds the
                // constant. Any balance below 500000000000000000 throws alert_tip for every coin
                // in this branch, whatever the amount.
                BigDecimal feeValueBigDecimal = new BigDecimal(chainBalance);
                String feeValueStr = "500000000000000000";
                BigDecimal balanceValueBigDecimal = new BigDecimal(feeValueStr);
                //判断余额不足 fun=0.5
                if (feeValueBigDecimal.compareTo(balanceValueBigDecimal) < 0) {
                    throw new RuntimeException(String.format(activity.getString(R.string.alert_tip), coinInfo.getSymbol()));
                }

                // Reached when there was no probe and no caller gas; the estimate then uses the
                // unchanged data.
                if (tempTxGas == null) {
                    tempTxGas = (Gas) TransationFactory.getInstance().createTransationFactory(payModel.getCoin()).getFee(payModel.getPayTransactionData().getNoneTransationData());
                }

                // Reuses a caller-supplied fee model or builds one with the coin symbol and
                // FX_COIN decimals. The fee is limit × price as a BigInteger, so both gas strings
                // must be whole numbers or a NumberFormatException ends the run.
                AmountModel feeAmountModel = payModel.getTransactionShowData().getFxFee();
                if (feeAmountModel == null) {
                    feeAmountModel = new AmountModel();
                    feeAmountModel.setDenom(coinInfo.getSymbol());
                    feeAmountModel.setDecimals(Coin.FX_COIN.getDecimals());
                }
                BigInteger fxFee = new BigInteger(tempTxGas.getGasLimit()).multiply(new BigInteger(tempTxGas.getGasPrice()));
                feeAmountModel.setAmount(fxFee.toString());
                payModel.getTransactionShowData().setFxFee(feeAmountModel);
                // adjustAmounts reads the fee model stored just above, so it must run after
                // setFxFee; the gas is copied into the data afterwards.
                adjustAmounts();
                functionXTransationData.setGasLimit(tempTxGas.getGasLimit());
                functionXTransationData.setGasPrice(tempTxGas.getGasPrice());
                break;
        }
        return "";
    }


    /**
     * The prepare result is not read. A result that arrives after teardown is dropped. If the user
     * has left the screen, the run is closed down without navigating, which also drops the
     * EventBus registration, so no TransactionEvent is handled for it. Otherwise the manager stays
     * registered so that getTransaction can receive the outcome from the screen opened next.
     */
    private void onTransactionResult(BaseActivity baseActivity, Object result) {
        if (!this.active) {
            return;
        }
        if (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            baseActivity.cancelDialog();
            unregisterAll();
            hideBlurLayout();
        } else {
            if (PublicTipsDialogFragment.dialog != null) {
                PublicTipsDialogFragment.dialog.dismiss();
            }
            if (BasePaySuccessDialogFragment.currentDialog != null) {
                BasePaySuccessDialogFragment.currentDialog.dismiss();
            }
            openNextActivity();
        }
    }

    /**
     * The next four handlers forward to transactionUi; getTransaction calls them 100 ms after an
     * event.
     */
    private void onTransactionBack() {
        transactionUi.onBack();
    }

    /**
     * Hands the event's model and result to showSuccess, which picks the dialog by transfer
     * action.
     */
    private void onSuccessEvent(TransactionEvent event) {
        transactionUi.showSuccess(event.getModel(), event.getResult());
    }


    private void onErrorEvent(TransactionEvent event) {
        transactionUi.showError(event.getMessage());
    }

    private void showErrorMessage(String message) {
        transactionUi.showError(message);
    }

    private static void onBlurClicked(View view) {

    }

    /**
     * Runs on an io thread against stored pending ETHEREUM transactions. A CROSS_CHAIN_TO_FX entry
     * counts only when its sender matches and its source-chain state is still PENDING; any other
     * entry counts as soon as the sender matches case-insensitively. The sender comes from the
     * ethereum data, which must be set.
     */
    private Boolean hasPendingTransaction() {
        List<TransactionModel> transactionsList = WalletDaoManager.getInstance().queryChainAllTransaction(BlockState.PENDING.getState(), Coin.ETHEREUM.getId());
        String fromAddress = payModel.getPayTransactionData().getEthereumTransationData().getFromAddress();
        for (int i = 0; i < transactionsList.size(); i++) {
            if (MsgType.getMethodId(transactionsList.get(i).getMethodId()) == MsgType.CROSS_CHAIN_TO_FX) {
                int fromChainState = transactionsList.get(i).getExtendInfoModel().getUniversalBrokenChain().getFromChainState();
                if (transactionsList.get(i).getFrom().equalsIgnoreCase(fromAddress) && BlockState.valueOf(fromChainState) == BlockState.PENDING) {
                    return true;
                }
            } else {
                if (transactionsList.get(i).getFrom().equalsIgnoreCase(fromAddress)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * If anything is pending, the user chooses in TransactionProgressDialog: continue starts the
     * run, close calls transactionUi.onBack after 100 ms and starts nothing. With nothing pending
     * the run starts at once.
     */
    private void onPendingChecked(Boolean hasPending) {
        if (hasPending) {
            TransactionProgressDialog.ProgressListener listener = new TransactionProgressDialog.ProgressListener() {
                @Override
                public void onContinue() {
                    registerAndStart();
                }

                @Override
                public void onClose() {
                    handler.postDelayed(this::dismissUi, 100);
                }

                // Declared on the listener, so this::dismissUi above refers to this method.
                private void dismissUi() {
                    transactionUi.onBack();
                }
            };
            TransactionProgressDialog dialog = TransactionProgressDialog.newInstance(listener);
            dialog.show(activity.getSupportFragmentManager(), "tx");
        } else {
            registerAndStart();
        }

    }

    /**
     * A failed check is treated like no pending transaction, so the payment still goes ahead.
     */
    private void onPendingError(Throwable throwable) {
        registerAndStart();
    }


    /**
     * Starts at alpha 0 and fades to 1 over 300 ms, the reverse of hideBlurLayout.
     */
    private void showBlurLayout() {
        if (blurLayout == null) {
            return;
        }
        blurLayout.setVisibility(View.VISIBLE);
        blurLayout.setAlpha(0f);
        ViewCompat.animate(blurLayout).alpha(1f).setDuration(300).start();
    }

    /**
     * Closes the progress dialog and the overlay, then reports the message. With translateErrors
     * the raw message goes to onPaymentMessage; otherwise it is mapped to a code and a localized
     * text, which is toasted and passed on.
     */
    private void handleError(Throwable throwable) {
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.cancelDialog();
        hideBlurLayout();
        if (transactionUi.translateErrors) {
            transactionUi.onPaymentMessage(throwable.getMessage());
        } else {
            String code = ErrorMessageMapper.toMsgCode(throwable.getMessage());
            String showMessage = ErrorMessageMapper.getErrorMessage(baseActivity, code);
            ToastUtil.toastMessage(showMessage);
            transactionUi.onPaymentMessage(showMessage);
        }

    }

    /**
     * Shows the overlay and closes the progress dialog, then picks the screen: delegate actions,
     * then a DEX create-order, then cross-chain from any coin but ETHEREUM, then per coin. Every
     * screen gets the model as JSON under "key_data" with a scene transition; the DEX check needs
     * the FunctionX data and its FxData to be non-null.
     */
    private void openNextActivity() {
        BaseActivity baseActivity = (BaseActivity) activity;
        showBlurLayout();
        baseActivity.cancelDialog();
        if (payModel.getTransferAction() == NTransferAction.DELEGATE_TRANSANSFER) {
            Intent intent = new Intent(activity, DelegateTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payModel));
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else if (payModel.getTransferAction() == NTransferAction.DELEGATE_REWARD_TRANSANSFER) {
            Intent intent = new Intent(activity, DelegateTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payModel));
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else if (payModel.getTransferAction() == NTransferAction.TRANSANSFER_DEX && payModel.getPayTransactionData().getNoneTransationData().getFxData().getMsgType() == MsgType.MSG_CREAT_ORDER) {
            Intent intent = new Intent(activity, DexTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payModel));
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else if (payModel.getTransferAction() == NTransferAction.CROSS_CHAIN_TRANSANSFER && payModel.getCoin() != Coin.ETHEREUM) {
            Intent intent = new Intent(activity, PayCrossChainTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payModel));
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            switch (payModel.getCoin()) {
                case ETHEREUM:
                    // Estimated gas sends ETHEREUM to AllPayFeeActivity. For a full-balance native
                    // TRANSANSFER or AAVE_DEPOSIT_TRANSACTION (chainAmount string equal to the
                    // value string), fast × gas limit is subtracted first. Example:
                    // 1000000000000000000 − 30000000000 × 21000 gives 999370000000000000. A result
                    // of zero or less is not applied.
                    if (payModel.getTransactionShowData().isSettingFee()) {
                        if (payModel.getTransferAction() == NTransferAction.TRANSANSFER || payModel.getTransferAction() == NTransferAction.AAVE_DEPOSIT_TRANSACTION) {
                            //考虑最大
                            EthereumTransationData ethereumTransationData = payModel.getPayTransactionData().getEthereumTransationData();
                            if (payModel.getTransactionShowData().getAmount().getDenom().equals(payModel.getCoin().getSymbol())) {
                                if (payModel.getChainAmount().equals(ethereumTransationData.getValue())) {
                                    String fee = new BigDecimal(payModel.getTxFee().getFast()).multiply(new BigDecimal(ethereumTransationData.getGasLimit())).toPlainString();
                                    String amount = new BigDecimal(ethereumTransationData.getValue()).subtract(new BigDecimal(fee)).stripTrailingZeros().toPlainString();
                                    if (new BigDecimal(amount).compareTo(BigDecimal.ZERO) > 0) {
                                        payModel.getTransactionShowData().getAmount().setAmount(amount);
                                        ethereumTransationData.setValue(amount);
                                    }
                                }
                            }

                        }
                        Intent intent = new Intent(activity, AllPayFeeActivity.class);
                        intent.putExtra("key_data", GsonUtils.toJson(payModel));
                        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                    } else {
                        Intent intent = new Intent(activity, BasePayTransactionActivity.class);
                        intent.putExtra("key_data", GsonUtils.toJson(payModel));
                        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                    }
                    break;
                case POLYGON:
                case BINANCE_SMART_CHAIN:
                    Intent intent = new Intent(activity, BasePayTransactionActivity.class);
                    intent.putExtra("key_data", GsonUtils.toJson(payModel));
                    activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                    break;
                case BINANCE:
                    Intent intent2 = new Intent(activity, BasePayTransactionActivity.class);
                    intent2.putExtra("key_data", GsonUtils.toJson(payModel));
                    activity.startActivity(intent2, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                    break;
                // When the amount string equals the stored balance, fast × fee is subtracted
                // before opening PayBtcFeeActivity; unlike the ETHEREUM case, the result is
                // applied without a positivity check.
                case BITCOIN:
                    BitcoinTransationData btcTrans = payModel.getPayTransactionData().getBitcoinTransationData();
                    if (payModel.getChainAmount().equals(btcTrans.getAmount())) {
                        String feeValue = new BigDecimal(payModel.getTxFee().getFast()).multiply(new BigDecimal(btcTrans.getFee())).toPlainString();
                        String amount = new BigDecimal(btcTrans.getAmount()).subtract(new BigDecimal(feeValue)).stripTrailingZeros().toPlainString();
                        payModel.getTransactionShowData().getAmount().setAmount(amount);
                        btcTrans.setAmount(amount);
                    }
                    Intent intent1 = new Intent(activity, PayBtcFeeActivity.class);
                    intent1.putExtra("key_data", GsonUtils.toJson(payModel));
                    activity.startActivity(intent1, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                    break;
                default:
                    Intent intent3 = new Intent(activity, BasePayTransactionActivity.class);
                    intent3.putExtra("key_data", GsonUtils.toJson(payModel));
                    activity.startActivity(intent3, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                    break;
            }

        }
    }

    /**
     * Returns early if already registered, so a second call cannot start a second fee task.
     * Registration happens before the task starts, so an event posted while it runs is not missed.
     */
    private void registerAndStart() {
        if (EventBus.getDefault().isRegistered(this)) return;
        EventBus.getDefault().register(this);
        this.active = true;
        disposable = createTransactionTask();
    }

    /**
     * Removing the lifecycle observer means a later onDestroy does not reach this manager;
     * checkPendingTransaction adds it back before the next run.
     */
    private void unregisterAll() {
        activity.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
        this.active = false;
    }

    /**
     * Fits a FunctionX payment against the balance. needAmount sums every part priced in the chain
     * coin (the top-level amount, the FxData amount unless undelegating or redelegating, and the
     * bridge fee) plus the chain fee. needShowAmount sums the parts priced in the token being
     * sent. The index variables record which field gets rewritten: 1 or 3 for the top-level amount
     * and 2 or 4 for the FxData amount, the later match winning.
     */
    private void adjustAmounts() {
        //检测余额是否足够
        FunctionXTransationData functionXTransationData = payModel.getPayTransactionData().getNoneTransationData();
        FxData fxData = functionXTransationData.getFxData();
        AmountModel chainFee = payModel.getTransactionShowData().getFxFee();
        String fromBalance = payModel.getChainAmount();
        BigDecimal needAmount = new BigDecimal("0");
        String currentCoinSymbol = payModel.getCoin().getSymbol();
        String selectCoinSymbol = WalletDaoManager.getInstance().getRealSymbol(payModel.getTransactionShowData().getAmount().getDenom());
        int needAmountIndex = 0;
        BigDecimal needShowAmount = new BigDecimal("0");
        int selectAmountIndex = 0;

        if (functionXTransationData.getAmount() != null) {
            if (WalletDaoManager.getInstance().getRealSymbol(functionXTransationData.getAmount().getDenom()).equals(currentCoinSymbol)) {
                needAmount = needAmount.add(new BigDecimal(functionXTransationData.getAmount().getAmount()));
                needAmountIndex = 1;
            }
            if (WalletDaoManager.getInstance().getRealSymbol(functionXTransationData.getAmount().getDenom()).equals(selectCoinSymbol)) {
                needShowAmount = needShowAmount.add(new BigDecimal(functionXTransationData.getAmount().getAmount()));
                selectAmountIndex = 3;
            }
        }

        if (functionXTransationData.getFxData() != null && functionXTransationData.getFxData().getAmount() != null) {
            if (fxData.getMsgType() == MsgType.MSG_UNDELEGATE || fxData.getMsgType() == MsgType.MSG_BEGIN_REDELEAGTE) {
                //取消质押和重新计息不会算入
            } else {
                if (WalletDaoManager.getInstance().getRealSymbol(fxData.getAmount().getDenom()).equals(currentCoinSymbol)) {
                    needAmount = needAmount.add(new BigDecimal(functionXTransationData.getFxData().getAmount().getAmount()));
                    needAmountIndex = 2;
                }
                if (WalletDaoManager.getInstance().getRealSymbol(fxData.getAmount().getDenom()).equals(selectCoinSymbol)) {
                    needShowAmount = needShowAmount.add(new BigDecimal(functionXTransationData.getFxData().getAmount().getAmount()));
                    selectAmountIndex = 4;
                }
            }
        }
        AmountModel bridgeFeeAmount = null;
        if (functionXTransationData.getFxData() != null) {
            bridgeFeeAmount = functionXTransationData.getFxData().getBridgeFee();
            if (bridgeFeeAmount != null) {
                //跨链手续费，如果和当前转账币种一致，那么更改
                if (WalletDaoManager.getInstance().getRealSymbol(bridgeFeeAmount.getDenom()).equals(currentCoinSymbol)) {
                    needAmount = needAmount.add(new BigDecimal(bridgeFeeAmount.getAmount()));
                }
                if (WalletDaoManager.getInstance().getRealSymbol(bridgeFeeAmount.getDenom()).equals(selectCoinSymbol)) {
                    needShowAmount = needShowAmount.add(new BigDecimal(bridgeFeeAmount.getAmount()));
                }
            }
        }

        needAmount = needAmount.add(new BigDecimal(chainFee.getAmount()));
        // Same token as the chain coin: on overflow the amount becomes balance − chain fee −
        // bridge fee (the bridge fee only when it is priced in that coin). Example: balance 1000,
        // chain fee 50, bridge fee 100 and amount 900 give need 1050, and the amount becomes 850.
        // A result of zero or less throws alert_tip; with no amount field in the coin only the
        // shown amount changes.
        if (currentCoinSymbol.equals(selectCoinSymbol)) {
            //相同需要调整金额
            if (needAmount.compareTo(new BigDecimal(fromBalance)) > 0) {
                //代表溢出, 计算新的数值
                needAmount = new BigDecimal(fromBalance).subtract(new BigDecimal(chainFee.getAmount()));
                if (bridgeFeeAmount != null) {
                    //如果币种相同，需要减去跨链数值
                    if (WalletDaoManager.getInstance().getRealSymbol(bridgeFeeAmount.getDenom()).equals(currentCoinSymbol)) {
                        needAmount = needAmount.subtract(new BigDecimal(bridgeFeeAmount.getAmount()));
                    }
                }
                if (needAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    //余额不够
                    throw new RuntimeException(String.format(activity.getString(R.string.alert_tip), currentCoinSymbol));
                }
                if (needAmountIndex == 1) {
                    functionXTransationData.getAmount().setAmount(needAmount.toPlainString());
                } else if (needAmountIndex == 2) {
                    functionXTransationData.getFxData().getAmount().setAmount(needAmount.toPlainString());
                }
                //更改打印形式
                payModel.getTransactionShowData().getAmount().setAmount(needAmount.toPlainString());
            }
        } else {
            //币种不同，只对跨链金额作处理
            if (new BigDecimal(fromBalance).compareTo(new BigDecimal(chainFee.getAmount())) < 0) {
                //余额都不够chain手续费，必须是手续费和当前币种一样，有一个就不管
                //余额不够
                throw new RuntimeException(String.format(activity.getString(R.string.alert_tip), currentCoinSymbol));
            }
            if (bridgeFeeAmount != null) {
                //筹码币种和需求币种，不一致，
                BigDecimal needShowBalance = new BigDecimal(payModel.getTransactionShowData().getCurrentAmount());
                if (needShowAmount.compareTo(needShowBalance) > 0) {
                    //溢出最新数值
                    needShowBalance = new BigDecimal(payModel.getTransactionShowData().getCurrentAmount()).subtract(new BigDecimal(bridgeFeeAmount.getAmount()));
                    if (needShowBalance.compareTo(BigDecimal.ZERO) <= 0) {
                        //余额不够
                        throw new RuntimeException(String.format(activity.getString(R.string.alert_tip), currentCoinSymbol));
                    }
                    if (selectAmountIndex == 3) {
                        functionXTransationData.getAmount().setAmount(needShowBalance.toPlainString());
                    } else if (selectAmountIndex == 4) {
                        functionXTransationData.getFxData().getAmount().setAmount(needShowBalance.toPlainString());
                    }
                    //更改打印形式
                    payModel.getTransactionShowData().getAmount().setAmount(needShowBalance.toPlainString());
                }
            }
        }
    }


    /**
     * The setters below return this so calls can be chained after create; each writes into
     * payModel and takes effect at the next run.
     */
    public TransactionManager setTransferAction(NTransferAction transferAction) {
        payModel.setTransferAction(transferAction);
        return this;
    }

    public TransactionManager setCoin(Coin coin) {
        payModel.setCoin(coin);
        return this;
    }

    public TransactionManager setEthereumData(EthereumTransationData ethereumTransationData) {
        ensurePayTransactionData().setEthereumTransationData(ethereumTransationData);
        return this;
    }

    /**
     * Stores the data in the slot that matches its runtime type; a type not listed is ignored
     * without error.
     */
    public TransactionManager setTransationData(TransationData transationData) {
        if (transationData instanceof EthereumTransationData) {
            ensurePayTransactionData().setEthereumTransationData((EthereumTransationData) transationData);
        } else if (transationData instanceof FunctionXTransationData) {
            ensurePayTransactionData().setNoneTransationData((FunctionXTransationData) transationData);
        } else if (transationData instanceof BitcoinTransationData) {
            ensurePayTransactionData().setBitcoinTransationData((BitcoinTransationData) transationData);
        } else if (transationData instanceof BinanceTransationData) {
            ensurePayTransactionData().setBinanceTransationData((BinanceTransationData) transationData);
        } else if (transationData instanceof TronTransationData) {
            ensurePayTransactionData().setTronTransationData((TronTransationData) transationData);
        }
        return this;
    }

    /**
     * Same as the FunctionX branch of setTransationData, for callers that hold the concrete type.
     */
    public TransactionManager setNoneTransationData2(FunctionXTransationData functionXTransationData) {
        ensurePayTransactionData().setNoneTransationData(functionXTransationData);
        return this;
    }

    public TransactionManager setTransactionShowData(TransactionShowData transactionShowData) {
        this.payModel.setTransactionShowData(transactionShowData);
        return this;
    }

    public TransactionManager setTransactionUi(TransactionUi transactionUi) {
        this.transactionUi = transactionUi;
        return this;
    }

    /**
     * Called by EventBus on the main thread. ERROR and SUCCESS first pop AllPayBlockActivity. For
     * ERROR the message is translated exactly once: here when translateErrors is false, or inside
     * showError when it is true. Every state, including unknown ones, ends in unregisterAll, so
     * only the first event of a run is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTransaction(TransactionEvent event) {
        hideBlurLayout();
        switch (event.getState()) {
            case ERROR:

                ActivityManager.getInstance().popActivity(AllPayBlockActivity.class);
                if (transactionUi.translateErrors) {
                    handler.postDelayed(() -> onErrorEvent(event), 100);
                } else {
                    String code = ErrorMessageMapper.toMsgCode(event.getMessage());
                    String msg = ErrorMessageMapper.getErrorMessage(activity, code);
                    handler.postDelayed(() -> showErrorMessage(msg), 100);
                }
                break;
            case SUCCESS:
                ActivityManager.getInstance().popActivity(AllPayBlockActivity.class);
                handler.postDelayed(() -> onSuccessEvent(event), 100);
                break;
            case BACK:
                handler.postDelayed(() -> onTransactionBack(), 100);
                break;
            default:
                break;
        }
        unregisterAll();
    }

    /**
     * Unlike the constructor, it neither hides the new overlay nor gives it a click listener.
     */
    public void setBlurLayout(FxBlurLayout blurLayout) {
        this.blurLayout = blurLayout;
    }

    /**
     * Public entry point that starts a run. It does nothing while a run is active or when the host
     * is not RESUMED. It re-adds the lifecycle observer removed by the previous unregisterAll.
     * Only ETHEREUM checks pending transactions first; every other coin starts at once.
     */
    public void checkPendingTransaction() {
        if (this.active) return;
        if (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) return;
        activity.getLifecycle().addObserver(this);
        if (payModel.getCoin() == Coin.ETHEREUM) {
            // Execute the pending check on a background thread
            disposable = Observable.fromCallable(() -> {
                        // This will run in a background thread
                        return hasPendingTransaction();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(hasPending -> {
                        // Process the pending transaction check result
                        onPendingChecked(hasPending);
                    }, throwable -> {
                        // Handle error
                        onPendingError(throwable);
                    });
        } else {
            registerAndStart();
        }
    }

    /* Lifecycle callbacks */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    /**
     * Disposing stops an in-flight check or fee task from calling back into a destroyed activity;
     * unregisterAll then drops the EventBus subscription.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        unregisterAll();
    }

    /**
     * Default handler for results. TransactionManager reads its package-private fields directly,
     * and onBack and onPaymentMessage have empty bodies in this class.
     */
    public static class TransactionUi {


        AppCompatActivity activity;
        /**
         * When true, showError maps the message itself and handleError passes raw messages on;
         * when false, TransactionManager translates before calling in.
         */
        boolean translateErrors = false;
        /**
         * Never set by this class; both are handed only to BasePaySuccessDialogFragment in
         * showSuccess, and a host watches them through observeBlocking and observeLoading.
         */
        private final MutableLiveData<Boolean> blockingState = new MutableLiveData<>();
        private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

        public TransactionUi(AppCompatActivity activity) {
            this.activity = activity;
        }

        public TransactionUi(AppCompatActivity activity, boolean translateErrors) {
            this.activity = activity;
            this.translateErrors = translateErrors;
        }

        public void onBack() {
        }

        /**
         * Shows a non-back tips dialog tagged "payerror" with cancel and OK buttons whose handlers
         * have empty bodies, so either button just closes it according to the dialog's own
         * setting.
         */
        public void showError(String msg) {

            String fMsg = msg;
            if (translateErrors) {
                String code = ErrorMessageMapper.toMsgCode(msg);
                fMsg = ErrorMessageMapper.getErrorMessage(activity, code);
            }
            PublicTipsDialogFragment.Builder().isBack(false).setIcon(R.drawable.warning).setTitle(activity.getString(R.string.broadcast_tx_committing_failed), 0xfffa6237, 20).setMsg(fMsg).setBlurEngine(false).setNeutralButton(activity.getString(R.string.cancel), 16, false, TransactionUi::onCancelClicked).setPositiveButton(activity.getString(R.string.ok), 18, true, TransactionUi::onConfirmClicked).setOrientation(0).setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.WHITE).show(activity.getSupportFragmentManager(), "payerror");

        }

        /**
         * Picks the success dialog by transfer action; only the default case passes the two
         * LiveData values, so only that dialog can report blocking or loading.
         */
        public void showSuccess(PayTransactionModel model, TransationResult result) {
            switch (model.getTransferAction()) {
                case CROSS_CHAIN_TRANSANSFER:
                    BasePaySuccessDialogFragment payCrossChainSuccessDialogFragment = PayCrossChainSuccessDialogFragment.newInstance(model, result);
                    payCrossChainSuccessDialogFragment.show(activity.getSupportFragmentManager(), "success");
                    break;
                case DELEGATE_TRANSANSFER:
                case DELEGATE_REWARD_TRANSANSFER:
                    BasePaySuccessDialogFragment dialogFragment = DelegationPaySuccessDialogFragment.create(model, result);
                    dialogFragment.show(activity.getSupportFragmentManager(), "delegare");
                    break;
                case ZRX_TRANSACTION:
                    BaseDialogFragment dex = PayZrxSuccessDialogFragment.newInstance(model, result);
                    dex.show(activity.getSupportFragmentManager(), "zrxSuccess");
                    break;
                case AAVE_WITHDRAW_TRANSACTION:
                case AAVE_DEPOSIT_TRANSACTION:
                    BaseDialogFragment dialog = CryptoBackPaySuccessDialogFragment.newInstance(model, result);
                    dialog.show(activity.getSupportFragmentManager(), "crypto");
                    break;
                default:
                    BasePaySuccessDialogFragment baseSuccess = BasePaySuccessDialogFragment.newInstance(model, result, loadingState, blockingState);
                    baseSuccess.show(activity.getSupportFragmentManager(), "baseSuccess");
                    break;
            }
        }

        /**
         * Lets the host react to the blocking state as long as the owner is active.
         */
        public void observeBlocking(LifecycleOwner owner, Observer<Boolean> observer) {
            blockingState.observe(owner, observer);
        }

        public void observeLoading(LifecycleOwner owner, Observer<Boolean> observer) {
            loadingState.observe(owner, observer);

        }

        private static void onConfirmClicked() {
        }

        private static void onCancelClicked() {
        }

        public void onPaymentMessage(String msg) {
        }


    }
}
