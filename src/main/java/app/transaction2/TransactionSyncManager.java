/*
 * Follows pending wallet transactions until their outcome on chain is known, then updates the
 * stored rows, adds failure notices and tells a listener. startTask or resumePendingTasks opens a
 * repeating Rx poll per hash through startPolling. Each round, emitTransactionState fetches either
 * the chain's own transaction record or, for a cross-chain transfer whose source leg is no longer
 * pending, the explorer's cross-chain state, and handleResult routes the result by type. A handler
 * that reaches an outcome ends in completeTask, which notifies, persists and calls finishTask to
 * dispose the poll and start the oldest queued hash. At most 100 polls count as running, the rest
 * wait in pendingQueue, and a source-leg success ends the first poll and restarts one for the same
 * hash under the target coin.
 */
package app.transaction2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.format.FeeConverter;
import app.helper.NumberFormatter;
import app.task.BlockTaskListener;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.BigDecimalUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.bitcoin.model.BitcoinBlockTxModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.TransactionEth;
import com.ralvovel.core.model.TransactionTron;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.enums.TransactionItemType;
import com.ralvovel.functionx.http.fx.ExplorerRepository;
import com.ralvovel.functionx.model.DepositeModel;
import com.ralvovel.functionx.model.ExplorerStateModel;
import com.ralvovel.functionx.model.WithdrawToEthModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;

import cosmos.base.abci.v1beta1.Abci;
import cosmos.tx.v1beta1.ServiceOuterClass;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

import push.PushDispatcher;

public class TransactionSyncManager {
    private static final String TAG = "da.h";

    /* Transactions (hash to coin id) waiting until fewer than 100 are polled at once. */
    private final LinkedHashMap<String, String> pendingQueue = new LinkedHashMap<>();
    /* Polling interval in seconds per coin id. */
    private final HashMap<String, Long> pollIntervals = new HashMap<>();
    /**
     * Active subscription per hash, used by finishTask to stop exactly that poll; keyed by hash,
     * so one hash has one entry at a time.
     */
    private final HashMap<String, Disposable> disposables = new HashMap<>();
    /**
     * Holds every poll subscription; CompositeDisposable.remove in finishTask disposes the
     * subscription as well as dropping it.
     */
    private CompositeDisposable compositeDisposable;
    private final WalletDaoManager walletDaoManager;
    /**
     * Receives every state change. While it is null, completeTask still persists rows, but
     * startTask does nothing at all, not even queueing.
     */
    private BlockTaskListener listener;
    /**
     * Number of polls counted as running. startTask and resumePendingTasks only start a poll below
     * 100, and finishTask only pulls from the queue below 100. finishTask decrements it only for a
     * subscription that was still live.
     */
    private int runningCount = 0;
    /**
     * Rounds handled per hash since its first result, cleared by finishTask; countRetry stops the
     * poll when this reaches the handler's limit.
     */
    private final HashMap<String, Integer> retryCounts = new HashMap<>();

    /**
     * Ethereum and BSC poll every 5 s, the FX chains, Tron and Binance every 6 s, and Bitcoin
     * every 120 s. Any coin missing here, such as POLYGON, falls back to 10 s in getRepeatDelay.
     */
    public TransactionSyncManager() {
        this.pollIntervals.put(Coin.ETHEREUM.getId(), 5L);
        this.pollIntervals.put(Coin.BINANCE_SMART_CHAIN.getId(), 5L);
        this.pollIntervals.put(Coin.FX_COIN.getId(), 6L);
        this.pollIntervals.put(Coin.FX_RALVOVEL.getId(), 6L);
        this.pollIntervals.put(Coin.FX_DEX.getId(), 6L);
        this.pollIntervals.put(Coin.TRON.getId(), 6L);
        this.pollIntervals.put(Coin.BITCOIN.getId(), 120L);
        this.pollIntervals.put(Coin.BINANCE.getId(), 6L);
        this.compositeDisposable = new CompositeDisposable();
        this.walletDaoManager = WalletDaoManager.getInstance();
        // Each instance registers its own push listener, so push updates can complete rows even
        // for hashes this instance is not polling.
        registerMessageListener();
    }

    /**
     * Chooses the handler by the runtime type of the round's result. A result of any other type is
     * dropped, and the poll repeats after the usual interval.
     */
    private void handleResult(String hash, Object result) {
        if (result instanceof BitcoinBlockTxModel) {
            handleBitcoinResult((BitcoinBlockTxModel) result, hash);
        } else if (result instanceof TransactionEth) {
            handleEthResult((TransactionEth) result, hash);
        } else if (result instanceof ServiceOuterClass.GetTxResponse) {
            handleFxResult((ServiceOuterClass.GetTxResponse) result, hash);
        } else if (result instanceof TransactionTron) {
            handleTronResult((TransactionTron) result, hash);
        } else if (result instanceof DepositeModel) {
            handleDepositResult((DepositeModel) result, hash);
        } else if (result instanceof WithdrawToEthModel) {
            handleWithdrawToEthResult((WithdrawToEthModel) result, hash);
        } else if (result instanceof ExplorerStateModel) {
            handleExplorerStateResult((ExplorerStateModel) result, hash);
        }
    }

    /**
     * Ends the poll for hash and refills one slot. Called from completeTask and from countRetry
     * when a hash runs out of rounds. Calling it for a hash with no live poll still clears its
     * count and may start a queued one.
     */
    private void finishTask(String hash) {
        Disposable remove = this.disposables.remove(hash);
        // The count drops only for a live subscription, so a second finishTask on the same hash
        // cannot free a slot twice.
        if (!(remove == null || remove.isDisposed())) {
            this.compositeDisposable.remove(remove);
            this.runningCount--;
        }
        this.retryCounts.remove(hash);
        // Only the oldest queued entry is started per call, because the LinkedHashMap iterates in
        // insertion order; a queue of 3 drains over 3 later completions.
        if (this.runningCount < 100 && !this.pendingQueue.isEmpty()) {
            Iterator<String> it = this.pendingQueue.keySet().iterator();
            if (it.hasNext()) {
                String next = it.next();
                this.runningCount++;
                startPolling(next, this.pendingQueue.get(next));
                // The key and coin id were read before startPolling, and the iterator is not used
                // again after this removal.
                this.pendingQueue.remove(next);
            }
        }
    }

    /**
     * Each round calls emitTransactionState, and repeatWhen resubscribes after the coin's
     * interval. retryWhen resubscribes after the same interval when a round fails.
     */
    private void startPolling(String hash, String coinId) {
        // emitTransactionState emits at most one result and then completes, so each completion is
        // what repeatWhen delays. A round with no stored rows completes with no value and just
        // waits for the next one.
        Disposable subscribe = Observable.<Object>create(emitter -> emitTransactionState(coinId, hash, emitter))
                .repeatWhen(observable -> getRepeatDelay(coinId, observable))
                .retryWhen(errors -> getRepeatDelay(coinId, errors.cast(Object.class)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> handleResult(hash, result), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable th) {
                        Log.e(TransactionSyncManager.TAG, "accept: pending轮询抛了异常");
                        th.printStackTrace();
                    }
                });
        // Stored in both containers so finishTask can find the subscription by hash and dispose it
        // through the composite.
        this.compositeDisposable.add(subscribe);
        this.disposables.put(hash, subscribe);
    }

    /**
     * Source-leg outcome for Tron. Status 1 is success and any other status except 8225 is
     * failure; 8225 leaves every row untouched, so the poll repeats.
     */
    private void handleTronResult(TransactionTron transactionTron, String hash) {
        // With a 6 s Tron interval, 3600 counted rounds keep a hash polled for roughly six hours
        // before countRetry gives up.
        countRetry(hash, 3600);
        List<TransactionModel> transactions = queryTransactionsByHash(hash);
        if (transactions == null) {
            return;
        }
        int status = transactionTron.getStatus();
        if (status == 8225) {
            return;
        }
        Coin coin = Coin.FX_COIN;
        boolean crossChainStarted = false;
        for (int i = 0; i < transactions.size(); i++) {
            TransactionModel transactionModel = transactions.get(i);
            String methodId = transactionModel.getMethodId();
            // The fee is recorded on every row whatever the status, converted with Tron's
            // decimals.
            String fee = transactionTron.getFee();
            transactionModel.setFees(NumberFormatter.toPlainTokenAmount(Coin.TRON.getDecimals(), fee));
            // For a cross-chain row the row's own state stays as it was; only the two leg states
            // change, with the target leg set to PENDING for the explorer to resolve.
            if (status == 1) {
                if (MsgType.getMethodId(methodId).isCorssChain()) {
                    ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
                    universalBrokenChain.setFromChainState(BlockState.SUCCESS.getState());
                    universalBrokenChain.setToChainState(BlockState.PENDING.getState());
                    // If several rows are cross-chain, the last one's target coin decides the coin
                    // id, and so the interval, of the follow-up poll.
                    coin = Coin.getCoin(universalBrokenChain.getToCoin());
                    crossChainStarted = true;
                } else {
                    transactionModel.setState(BlockState.SUCCESS.getState());
                }
            } else {
                if (MsgType.getMethodId(methodId).isCorssChain()) {
                    ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
                    universalBrokenChain.setToChainState(BlockState.FAIL.getState());
                    universalBrokenChain.setFromChainState(BlockState.FAIL.getState());
                }
                transactionModel.setState(BlockState.FAIL.getState());
                // Failed rows each get a TRANSFER_FAIL notice; this path adds it without
                // consulting hasNoFailNotice.
                NoticeModel noticeModel = new NoticeModel();
                noticeModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                noticeModel.setTitle(BaseApplication.getContext().getString(R.string.broadcast_tx_commit_failed));
                noticeModel.setTransactionModel(transactionModel);
                WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
            }
            transactionModel.setAccountId(this.walletDaoManager.getWalletAccountId());
            transactions.set(i, transactionModel);
        }
        // completeTask must run before startTask. It writes the new leg states, so the restarted
        // poll sees a non-pending source leg and queries the explorer, and its finishTask frees
        // the slot the new poll then takes.
        if (crossChainStarted) {
            completeTask(BlockTaskState.CROSS_CHAIN_BUILD, transactions, hash);
            startTask(hash, coin.getId(), true);
        } else {
            completeTask(BlockTaskState.SUCCESS, transactions, hash);
        }
    }

    /**
     * Target-leg outcome of a cross-chain transfer, as reported by the explorer. Rows whose status
     * is not a recognised outcome for their chain pair are skipped. The batch is completed and the
     * poll ended only if at least one row changed.
     */
    private void handleExplorerStateResult(ExplorerStateModel explorerStateModel, String hash) {
        countRetry(hash, 3600);
        List<TransactionModel> transactions = queryTransactionsByHash(hash);
        if (transactions == null) {
            return;
        }
        int status = explorerStateModel.getStatus();
        if (status == 8225) {
            return;
        }
        String descHash = explorerStateModel.getDescHash();
        // Source and target come from the explorer's chain ids, not from the stored rows, so every
        // row in the batch is judged by the same pair.
        Coin fromCoin = Coin.getCoin(explorerStateModel.getFromChainId());
        Coin toCoin = Coin.getCoin(explorerStateModel.getToChainId());
        boolean changed = false;
        for (int i = 0; i < transactions.size(); i++) {
            TransactionModel transactionModel = transactions.get(i);
            ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
            boolean success;
            // The status codes that mean success or failure depend on the source and target chains.
            switch (fromCoin) {
                case ETHEREUM:
                case BINANCE_SMART_CHAIN:
                case POLYGON:
                case TRON:
                    // Example: a transfer from TRON reporting status 4 counts as success and 5 as
                    // failure; status 2 from that source leaves the row for a later round.
                    if (status == 3 || status == 4) {
                        success = true;
                    } else if (status == 5) {
                        success = false;
                    } else {
                        continue;
                    }
                    break;
                case FX_COIN:
                case FX_RALVOVEL:
                    switch (toCoin) {
                        case ETHEREUM:
                        case BINANCE_SMART_CHAIN:
                        case POLYGON:
                        case TRON:
                            // Example: FX_COIN to ETHEREUM with status 401 fails the target leg;
                            // with status 2 it waits, since 2 means success only from FX to FX.
                            if (status == 4) {
                                success = true;
                            } else if (status == 401) {
                                success = false;
                            } else {
                                continue;
                            }
                            break;
                        case FX_COIN:
                        case FX_RALVOVEL:
                            if (status == 2) {
                                success = true;
                            } else if (status == 401 || status == 402) {
                                success = false;
                            } else {
                                continue;
                            }
                            break;
                        default:
                            continue;
                    }
                    break;
                // Any other source coin, including BITCOIN and BINANCE, never resolves here, so
                // such a poll runs until countRetry reaches its limit.
                default:
                    continue;
            }
            // Success stores the explorer's destination hash on the target leg; failure keeps
            // whatever target hash was there.
            if (success) {
                universalBrokenChain.setToChainState(BlockState.SUCCESS.getState());
                universalBrokenChain.setToChainHash(descHash);
                transactionModel.setState(BlockState.SUCCESS.getState());
            } else {
                universalBrokenChain.setToChainState(BlockState.FAIL.getState());
                transactionModel.setState(BlockState.FAIL.getState());
                NoticeModel noticeModel = new NoticeModel();
                noticeModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                noticeModel.setTitle(BaseApplication.getContext().getString(R.string.broadcast_tx_commit_failed));
                noticeModel.setTransactionModel(transactionModel);
                WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
            }
            changed = true;
        }
        if (changed) {
            completeTask(BlockTaskState.SUCCESS, transactions, hash);
        }
    }

    /**
     * A block height of "-1" or fewer than one confirmation leaves the rows pending. Example:
     * confirmations "1" with block height "812000" marks every row SUCCESS. Fees are not touched
     * here.
     */
    private void handleBitcoinResult(BitcoinBlockTxModel bitcoinBlockTxModel, String hash) {
        // Bitcoin has its own limit: 90 counted rounds at a 120 s interval keep the hash polled
        // for about three hours.
        countRetry(hash, 90);
        String block_height = bitcoinBlockTxModel.getBlock_height();
        String confirmations = bitcoinBlockTxModel.getConfirmations();
        List<TransactionModel> transactions = queryTransactionsByHash(hash);
        if (transactions != null && !block_height.equals("-1")) {
            // confirmations is parsed as a BigDecimal, so a non-numeric value throws inside the
            // subscriber rather than counting as zero.
            if (new BigDecimal(confirmations).compareTo(new BigDecimal(1)) >= 0) {
                for (int i = 0; i < transactions.size(); i++) {
                    TransactionModel transactionModel = transactions.get(i);
                    transactionModel.setState(BlockState.SUCCESS.getState());
                    transactionModel.setAccountId(this.walletDaoManager.getWalletAccountId());
                    transactions.set(i, transactionModel);
                }
                completeTask(BlockTaskState.SUCCESS, transactions, hash);
            }
        }
    }

    /* Marks other transactions with the same sender and nonce as replaced once one of them is confirmed. */
    private void checkReplacedTransactions(Coin coin, TransactionModel transactionModel) {
        // Runs on every poll round for coins whose parent is ETHEREUM. A row without a nonce is
        // skipped, because rows are matched on coin id, sender and nonce.
        String from = transactionModel.getFrom();
        String nonce = transactionModel.getNonce();
        if (!TextUtils.isEmpty(nonce)) {
            List<TransactionModel> queryRepeatHashTransaction = this.walletDaoManager.queryRepeatHashTransaction(coin.getId(), from, nonce);
            // Only the first confirmed row in the query's order is kept as confirmed; if none is
            // confirmed yet, nothing is marked.
            queryRepeatHashTransaction.stream().filter(model -> isTxConfirmed(model)).findFirst()
                    .ifPresent(model -> markReplaced(queryRepeatHashTransaction, model));
        }
    }

    /**
     * Withdrawal target-leg result. Only status 4 changes anything: it marks the target leg and
     * each row SUCCESS and stores the returned Ethereum hash. No status marks failure here, so any
     * other value keeps polling until the count limit.
     */
    private void handleWithdrawToEthResult(WithdrawToEthModel withdrawToEthModel, String hash) {
        countRetry(hash, 3600);
        List<TransactionModel> transactions = queryTransactionsByHash(hash);
        if (transactions != null) {
            int status = withdrawToEthModel.getStatus();
            boolean changed = false;
            if (status != 8225) {
                int i = 0;
                while (i < transactions.size()) {
                    TransactionModel transactionModel = transactions.get(i);
                    ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
                    if (status == 4) {
                        universalBrokenChain.setToChainState(BlockState.SUCCESS.getState());
                        universalBrokenChain.setToChainHash(withdrawToEthModel.getEthHash());
                        transactionModel.setState(BlockState.SUCCESS.getState());
                        changed = true;
                    }
                    // The account id is set on every row, but it is saved only when some row
                    // changed.
                    transactionModel.setAccountId(this.walletDaoManager.getWalletAccountId());
                    transactions.set(i, transactionModel);
                    i++;
                }
                if (changed) {
                    completeTask(BlockTaskState.SUCCESS, transactions, hash);
                }
            }
        }
    }

    /**
     * The success code depends on the target coin: 3 for FX_COIN and 4 for FX_RALVOVEL. Status 5 is
     * failure for both. Other target coins never change.
     */
    private void handleDepositResult(DepositeModel depositeModel, String hash) {
        countRetry(hash, 3600);
        List<TransactionModel> transactions = queryTransactionsByHash(hash);
        if (transactions != null) {
            int status = depositeModel.getStatus();
            boolean changed = false;
            if (status != 8225) {
                int i = 0;
                // Rows whose target coin is neither FX_COIN nor FX_RALVOVEL are only stamped with
                // the account id.
                while (i < transactions.size()) {
                    TransactionModel transactionModel = transactions.get(i);
                    ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
                    String toCoin = universalBrokenChain.getToCoin();
                    // An empty target coin on any row ends the whole call, so no row from this
                    // round is saved or completed, even rows already changed above it.
                    if (TextUtils.isEmpty(toCoin)) {
                        return;
                    }
                    // Example: an FX_RALVOVEL row with status 3 is neither success nor failure, so
                    // it waits; the same status on an FX_COIN row is success.
                    if (Coin.getCoin(toCoin) == Coin.FX_COIN) {
                        if (status == 3) {
                            universalBrokenChain.setToChainState(BlockState.SUCCESS.getState());
                            universalBrokenChain.setToChainHash(depositeModel.getTxHash());
                            transactionModel.setState(BlockState.SUCCESS.getState());
                            changed = true;
                        } else if (status == 5) {
                            universalBrokenChain.setToChainState(BlockState.FAIL.getState());
                            transactionModel.setState(BlockState.FAIL.getState());
                            NoticeModel noticeModel = new NoticeModel();
                            noticeModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                            noticeModel.setTitle(BaseApplication.getContext().getString(R.string.broadcast_tx_commit_failed));
                            noticeModel.setTransactionModel(transactionModel);
                            WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
                            changed = true;
                        }
                    } else if (Coin.getCoin(toCoin) == Coin.FX_RALVOVEL) {
                        if (status == 4) {
                            universalBrokenChain.setToChainState(BlockState.SUCCESS.getState());
                            universalBrokenChain.setToChainHash(depositeModel.getTxHash());
                            transactionModel.setState(BlockState.SUCCESS.getState());
                            changed = true;
                        } else if (status == 5) {
                            universalBrokenChain.setToChainState(BlockState.FAIL.getState());
                            transactionModel.setState(BlockState.FAIL.getState());
                            NoticeModel noticeModel2 = new NoticeModel();
                            noticeModel2.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                            noticeModel2.setTitle(BaseApplication.getContext().getString(R.string.broadcast_tx_commit_failed));
                            noticeModel2.setTransactionModel(transactionModel);
                            WalletDaoManager.getInstance().addNoticeMsg(noticeModel2);
                            changed = true;
                        }
                    }
                    transactionModel.setAccountId(this.walletDaoManager.getWalletAccountId());
                    transactions.set(i, transactionModel);
                    i++;
                }
                if (changed) {
                    completeTask(BlockTaskState.SUCCESS, transactions, hash);
                }
            }
        }
    }

    /**
     * Source-leg result for Ethereum-family chains. Status "0x1" is success and any other status
     * except "0x2021" is failure, while "0x2021" leaves rows untouched. Null rows are skipped but
     * stay in the list passed to completeTask.
     */
    private void handleEthResult(TransactionEth transactionEth, String hash) {
        // With a 5 s interval, 3600 rounds give Ethereum and BSC about five hours of polling.
        countRetry(hash, 3600);
        String status = transactionEth.getStatus();
        Coin coin = Coin.FX_COIN;
        if (!status.equals("0x2021")) {
            List<TransactionModel> transactions = queryTransactionsByHash(hash);
            if (transactions != null) {
                boolean crossChainStarted = false;
                for (int i = 0; i < transactions.size(); i++) {
                    TransactionModel transactionModel = transactions.get(i);
                    if (transactionModel != null) {
                        // Without a reported fee, gasUsed times the row's gas price goes to
                        // formatUnits with 18 decimals. Example: 21000 × 2000000000 =
                        // 42000000000000 before formatting. A reported fee is scaled by Ethereum's
                        // decimals and truncated to 8 places.
                        String fees = TextUtils.isEmpty(transactionEth.getFee()) ? FeeConverter.INSTANCE.formatUnits(BigDecimalUtils.multiply(transactionEth.getGasUsed(), transactionModel.getGasPrice()), 18) : NumberFormatter.truncateScale(NumberFormatter.toPlainTokenAmount(Coin.ETHEREUM.getDecimals(), transactionEth.getFee()), 8);
                        String methodId = transactionModel.getMethodId();
                        boolean equals = status.equals("0x1");
                        boolean isCorssChain = MsgType.getMethodId(methodId).isCorssChain();
                        if (equals) {
                            if (isCorssChain) {
                                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
                                universalBrokenChain.setFromChainState(BlockState.SUCCESS.getState());
                                universalBrokenChain.setToChainState(BlockState.PENDING.getState());
                                coin = Coin.getCoin(universalBrokenChain.getToCoin());
                                crossChainStarted = true;
                            } else {
                                transactionModel.setState(BlockState.SUCCESS.getState());
                                // On a plain success with an NFT attached, the stored NFT record
                                // moves to the checksummed recipient address with the new block
                                // height, then the wallet view model reloads its local NFT data.
                                if (transactionModel.getExtendInfoModel() != null && transactionModel.getExtendInfoModel().getNftModel() != null) {
                                    ExtendInfoModel.NftModel nftModel = transactionModel.getExtendInfoModel().getNftModel();
                                    if (!TextUtils.isEmpty(nftModel.getNftContract()) && !TextUtils.isEmpty(nftModel.getNftTokenId())) {
                                        CoinNftModel coinNftModel = WalletDaoManager.getInstance().getCoinNftModel(nftModel.getNftContract(), nftModel.getNftTokenId());
                                        if (coinNftModel != null) {
                                            coinNftModel.setAddress(Keys.toChecksumAddress(transactionModel.getTo()));
                                            coinNftModel.setBlockHeight(transactionEth.getBlockHeight());
                                            WalletDaoManager.getInstance().upDataCoinNftModel(coinNftModel);
                                            WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class).getLocalNftData();
                                        }
                                    }
                                }
                            }
                        } else {
                            // A failed cross-chain row fails both legs; the target coin is read,
                            // but crossChainStarted stays false, so no follow-up poll starts.
                            if (isCorssChain) {
                                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain2 = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
                                universalBrokenChain2.setFromChainState(BlockState.FAIL.getState());
                                universalBrokenChain2.setToChainState(BlockState.FAIL.getState());
                                coin = Coin.getCoin(universalBrokenChain2.getToCoin());
                            }
                            transactionModel.setState(BlockState.FAIL.getState());
                            NoticeModel noticeModel = new NoticeModel();
                            noticeModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                            noticeModel.setTitle(BaseApplication.getContext().getString(R.string.broadcast_tx_commit_failed));
                            noticeModel.setTransactionModel(transactionModel);
                            WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
                        }
                        // Fees and the changed-fee flag are written for every non-null row
                        // whatever the outcome.
                        transactionModel.setFees(fees);
                        transactionModel.setChangeFees(true);
                        transactionModel.setAccountId(this.walletDaoManager.getWalletAccountId());
                        transactions.set(i, transactionModel);
                    }
                }
                // Same order as the Tron handler: persist and free the slot first, then restart
                // the hash under the target coin.
                if (crossChainStarted) {
                    completeTask(BlockTaskState.CROSS_CHAIN_BUILD, transactions, hash);
                    startTask(hash, coin.getId(), true);
                } else {
                    completeTask(BlockTaskState.SUCCESS, transactions, hash);
                }
            }
        }
    }

    /**
     * Source-leg result for FX chains. A response code of 0 is success and any other code is
     * failure. No code leaves rows untouched, so every result for stored rows completes the batch.
     */
    private void handleFxResult(ServiceOuterClass.GetTxResponse getTxResponse, String hash) {
        countRetry(hash, 3600);
        List<TransactionModel> transactions = queryTransactionsByHash(hash);
        if (transactions == null) {
            return;
        }
        Coin coin = Coin.ETHEREUM;
        boolean crossChainStarted = false;
        for (int i = 0; i < transactions.size(); i++) {
            TransactionModel transactionModel = transactions.get(i);
            String methodId = transactionModel.getMethodId();
            if (getTxResponse.getTxResponse().getCode() == 0) {
                boolean toChainPending = false;
                switch (MsgType.getMethodId(methodId)) {
                    case MSG_WITHDRAW_DELEGATION_REWARD:
                        // Reads the withdrawn reward amount from the "withdraw_rewards" event.
                        try {
                            // Reads only the first log's events. If there are no logs this throws,
                            // and the catch keeps the stored value while the row still becomes
                            // SUCCESS.
                            Iterator<Abci.StringEvent> it = getTxResponse.getTxResponse().getLogs(0).getEventsList().iterator();
                            String reward = "0";
                            while (it.hasNext()) {
                                Abci.StringEvent next = it.next();
                                if (next.getType().equals("withdraw_rewards")) {
                                    String value = next.getAttributes(0).getValue();
                                    int parseInt = Integer.parseInt(transactionModel.getChainType());
                                    ServiceChainType chainType = ServiceChainType.getChainType(parseInt);
                                    // The first attribute is split on commas and the first part
                                    // containing the chain's symbol is kept. Example: with symbol
                                    // "abc", value "1500abc,20xyz" gives reward "1500", which is
                                    // then scaled by FX_COIN's decimals. With no matching part,
                                    // the whole value has the symbol removed.
                                    String[] split = value.split(",");
                                    String symbol = WalletDaoManager.getInstance().getSymbol(parseInt, chainType.getCoin().getSymbol());
                                    for (String part : split) {
                                        if (part.contains(symbol)) {
                                            value = part;
                                            break;
                                        }
                                    }
                                    reward = value.replace(symbol, "");
                                    break;
                                }
                            }
                            // reward stays "0" when no withdraw_rewards event exists, and then the
                            // stored value is kept.
                            if (!reward.equals("0")) {
                                transactionModel.setValue(NumberFormatter.toPlainTokenAmount(Coin.FX_COIN.getDecimals(), reward));
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        break;
                    default:
                        if (MsgType.getMethodId(methodId).isCorssChain()) {
                            ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
                            universalBrokenChain.setToChainState(BlockState.PENDING.getState());
                            universalBrokenChain.setFromChainState(BlockState.SUCCESS.getState());
                            coin = Coin.getCoin(universalBrokenChain.getToCoin());
                            crossChainStarted = true;
                            toChainPending = true;
                        }
                        break;
                }
                // Cross-chain rows keep their own state, so the row stays pending until the target
                // leg resolves; every other successful row becomes SUCCESS.
                if (!toChainPending) {
                    transactionModel.setState(BlockState.SUCCESS.getState());
                }
            } else {
                if (MsgType.getMethodId(methodId).isCorssChain()) {
                    ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain2 = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
                    universalBrokenChain2.setToChainState(BlockState.FAIL.getState());
                    universalBrokenChain2.setFromChainState(BlockState.FAIL.getState());
                }
                transactionModel.setState(BlockState.FAIL.getState());
                NoticeModel noticeModel = new NoticeModel();
                noticeModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                noticeModel.setTitle(BaseApplication.getContext().getString(R.string.broadcast_tx_commit_failed));
                noticeModel.setTransactionModel(transactionModel);
                WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
            }
            transactionModel.setAccountId(this.walletDaoManager.getWalletAccountId());
            transactions.set(i, transactionModel);
        }
        if (crossChainStarted) {
            completeTask(BlockTaskState.CROSS_CHAIN_BUILD, transactions, hash);
            startTask(hash, coin.getId(), true);
        } else {
            completeTask(BlockTaskState.SUCCESS, transactions, hash);
        }
    }

    /* Returns false if a failure notice already exists for the given hash. */
    private boolean hasNoFailNotice(String hash) {
        // Scans every stored failure notice on each call, comparing transaction hashes; an empty
        // notice list means no notice exists for any hash.
        List<NoticeModel> queryFailNoticeMsg = WalletDaoManager.getInstance().queryFailNoticeMsg();
        if (queryFailNoticeMsg.size() <= 0) {
            return true;
        }
        for (int i = 0; i < queryFailNoticeMsg.size(); i++) {
            if (queryFailNoticeMsg.get(i).getTransactionModel().getHash().equals(hash)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts rounds per hash: the first call stores 0, each later call adds one, and the call that
     * reaches maxCount ends the poll. Example: with maxCount 90 the 91st handled result finishes
     * the task. The calling handler's body still runs after that finishTask.
     */
    private void countRetry(String txId, int maxCount) {
        if (this.retryCounts.containsKey(txId)) {
            Integer count = this.retryCounts.get(txId) + 1;
            this.retryCounts.put(txId, count);
            if (count >= maxCount) {
                finishTask(txId);
            }
        } else {
            this.retryCounts.put(txId, 0);
        }
    }

    /**
     * A cross-chain row counts as confirmed once its source leg is SUCCESS, even while the target
     * leg is pending; any other row needs its own state to be SUCCESS.
     */
    private static boolean isTxConfirmed(TransactionModel transactionModel) {
        boolean isCorssChain = MsgType.getMethodId(transactionModel.getMethodId()).isCorssChain();
        boolean confirmed = true;
        if (isCorssChain) {
            if (transactionModel.getExtendInfoModel().getUniversalBrokenChain().getFromChainState() != BlockState.SUCCESS.getState()) {
                confirmed = false;
            }
            return confirmed;
        }
        if (transactionModel.getState() != BlockState.SUCCESS.getState()) {
            confirmed = false;
        }
        return confirmed;
    }

    /**
     * Handles every row other than the confirmed one. A cross-chain row whose source leg did not
     * succeed gets source REPLACED, target FAIL and row FAIL; a plain row not yet successful
     * becomes REPLACED.
     */
    private void markReplaced(List<TransactionModel> list, TransactionModel confirmedModel) {
        for (int i = 0; i < list.size(); i++) {
            TransactionModel transactionModel = list.get(i);
            if (!transactionModel.getHash().equals(confirmedModel.getHash())) {
                Log.e("checkEthereumTx", "---->>" + i);
                NoticeModel noticeModel;
                if (MsgType.getMethodId(transactionModel.getMethodId()).isCorssChain()) {
                    ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
                    if (universalBrokenChain.getFromChainState() != BlockState.SUCCESS.getState()) {
                        universalBrokenChain.setFromChainState(BlockState.REPLACED.getState());
                        universalBrokenChain.setToChainState(BlockState.FAIL.getState());
                        transactionModel.setState(BlockState.FAIL.getState());
                        noticeModel = new NoticeModel();
                        noticeModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                        noticeModel.setTitle(BaseApplication.getContext().getString(R.string.broadcast_tx_commit_failed));
                        noticeModel.setTransactionModel(transactionModel);
                        // hasNoFailNotice prevents a second notice, because this runs again on
                        // each round of the confirmed row's poll while the rows stay stored.
                        if (hasNoFailNotice(transactionModel.getHash())) {
                            WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
                        }
                    }
                } else if (transactionModel.getState() != BlockState.SUCCESS.getState()) {
                    transactionModel.setState(BlockState.REPLACED.getState());
                    noticeModel = new NoticeModel();
                    noticeModel.setMsgType(NoticeType.TRANSFER_FAIL.getNoticeId());
                    noticeModel.setTitle(BaseApplication.getContext().getString(R.string.broadcast_tx_commit_failed));
                    noticeModel.setTransactionModel(transactionModel);
                    if (hasNoFailNotice(transactionModel.getHash())) {
                        WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
                    }
                }
                // Runs for every other row, even one already SUCCESS: the whole list is written
                // each time and the poll of that row's hash is finished.
                completeTask(BlockTaskState.SUCCESS, list, transactionModel.getHash());
            }
        }
    }

    /**
     * Handles a push whose data map has type "1". The map is round-tripped through fastjson into a
     * PushModel, and the last path segment of its url is taken as the hash.
     */
    private void onPushMessage(RemoteMessage remoteMessage) {
        PushModel pushModel;
        String hash;
        String pushUrl = "";
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "pushModel: " + remoteMessage.getData());
            pushModel = JSON.parseObject(JSON.toJSONString(remoteMessage.getData()), PushModel.class);
        } else {
            pushModel = null;
        }
        // A push with no data gives a null model and is ignored, as is any type other than "1".
        if (pushModel != null && pushModel.getType().equals("1")) {
            String url = pushModel.getUrl();
            if (!(url == null || url.equals(""))) {
                pushUrl = url;
            }
            // The transaction hash is the last path segment of the pushed url.
            List<String> pathSegments = Uri.parse(pushUrl).getPathSegments();
            if (pathSegments.size() > 0) {
                hash = pathSegments.get(pathSegments.size() - 1);
            } else {
                // A missing or empty url parses to no segments, so the hash is empty and the
                // lookup runs with it.
                hash = "";
            }
            List<TransactionModel> queryHashTransaction = this.walletDaoManager.queryHashTransaction(hash);
            // Only the first row decides. If it is cross-chain the push is ignored; otherwise
            // every row becomes SUCCESS and completeTask ends any poll on that hash.
            if (queryHashTransaction != null && !MsgType.getMethodId(queryHashTransaction.get(0).getMethodId()).isCorssChain()) {
                for (int i = 0; i < queryHashTransaction.size(); i++) {
                    TransactionModel transactionModel = queryHashTransaction.get(i);
                    if (transactionModel != null) {
                        transactionModel.setState(BlockState.SUCCESS.getState());
                        transactionModel.setAccountId(this.walletDaoManager.getWalletAccountId());
                        queryHashTransaction.set(i, transactionModel);
                    }
                }
                completeTask(BlockTaskState.SUCCESS, queryHashTransaction, hash);
            }
        }
    }

    /**
     * One poll round. It queries stored rows, emits no value when there are none, and uses the
     * first row to choose between a chain transaction lookup and an explorer cross-chain lookup.
     * The replaced-transaction check runs before the result is emitted.
     */
    private void emitTransactionState(String coinId, String hash, ObservableEmitter<Object> observableEmitter) {
        Object result;
        Coin coin = Coin.getCoin(coinId);
        List<TransactionModel> queryHashTransaction = this.walletDaoManager.queryHashTransaction(hash);
        if (queryHashTransaction == null) {
            observableEmitter.onComplete();
            return;
        }
        TransactionModel transactionModel = queryHashTransaction.get(0);
        if (MsgType.getMethodId(transactionModel.getMethodId()).isCorssChain()) {
            ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
            String fromCoinId = transactionModel.getCoinId();
            String toCoin = universalBrokenChain.getToCoin();
            // Once the source leg is anything but PENDING, success or fail, the explorer is asked
            // about the row's coin id and target coin; while it is pending, the source chain
            // itself is queried under coinId.
            if (BlockState.valueOf(universalBrokenChain.getFromChainState()) != BlockState.PENDING) {
                result = ExplorerRepository.getInstance().fetchExplorerState(hash, fromCoinId, toCoin);
            } else {
                result = createTransaction(coin, transactionModel, coinId, hash);
            }
        } else {
            result = createTransaction(coin, transactionModel, coinId, hash);
        }
        // Only coins whose parent coin is ETHEREUM get the replaced-transaction check, and it runs
        // every round, even when the result is later ignored.
        if (coin.getParentCoin() == Coin.ETHEREUM) {
            checkReplacedTransactions(coin, transactionModel);
        }
        observableEmitter.onNext(result);
        observableEmitter.onComplete();
    }

    /**
     * The key passed in is the coin id from startPolling. Each signal from the completion or error
     * stream is delayed by that coin's interval before resubscribing.
     */
    private ObservableSource<Object> getRepeatDelay(String hash, Observable<Object> observable) {
        Long interval = this.pollIntervals.get(hash);
        if (interval == null) {
            // Example: POLYGON has no entry, so its rounds are 10 s apart.
            interval = 10L;
        }
        return observable.delay(interval.longValue(), TimeUnit.SECONDS);
    }

    /**
     * The constructor calls this once; the listener forwards each RemoteMessage to onPushMessage.
     */
    public void registerMessageListener() {
        PushDispatcher.getInstance().addListener(remoteMessage -> onPushMessage(remoteMessage));
    }

    /**
     * All rows in PENDING state, used by resumePendingTasks to restore polls.
     */
    public List<TransactionModel> queryPendingTransactions() {
        return this.walletDaoManager.queryAllTransaction(BlockState.PENDING.getState());
    }

    /**
     * Lower-cased copies of every entry are appended to the caller's list itself. chainType must
     * parse as an int. Pending rows, when requested, come first, followed by FAIL, SUCCESS, CANCEL
     * and REPLACED rows.
     */
    public List<TransactionModel> queryTransactions(List<String> addresses, boolean withPending, String chainType, int page) {
        List<TransactionModel> pendingList;
        List<Integer> states = new ArrayList<>();
        String id = ServiceChainType.getChainType(Integer.parseInt(chainType)).getCoin().getId();
        // Example: ["0xAB"] becomes ["0xAB", "0xab"], and both queries below receive both forms.
        addresses.addAll(addresses.stream().map(String::toLowerCase).collect(Collectors.toList()));
        if (withPending) {
            states.add(Integer.valueOf(BlockState.PENDING.getState()));
            // The same page number is applied to the pending query and the finished query, so one
            // page joins a page of each.
            pendingList = this.walletDaoManager.queryChainOrNameTransaction(addresses, states, chainType, page, id);
        } else {
            pendingList = null;
        }
        states.clear();
        states.add(Integer.valueOf(BlockState.FAIL.getState()));
        states.add(Integer.valueOf(BlockState.SUCCESS.getState()));
        states.add(Integer.valueOf(BlockState.CANCEL.getState()));
        states.add(Integer.valueOf(BlockState.REPLACED.getState()));
        List<TransactionModel> queryChainOrNameTransaction = this.walletDaoManager.queryChainOrNameTransaction(addresses, states, chainType, page, id);
        if (pendingList != null) {
            // Pending rows are inserted at index 0 of the finished list, so they lead the result.
            queryChainOrNameTransaction.addAll(0, pendingList);
        }
        if (queryChainOrNameTransaction != null) {
            return queryChainOrNameTransaction;
        }
        return new ArrayList<>();
    }

    public TransactionModel queryTransaction(String hash, String type) {
        return this.walletDaoManager.queryHashOrTypeTransaction(hash, type);
    }

    public void setListener(BlockTaskListener blockTaskListener) {
        this.listener = blockTaskListener;
    }

    /**
     * Starts polls until 100 are running. Every transaction from the one that hits the cap onward
     * is queued.
     */
    public void resumePendingTasks() {
        // Rows are taken in the order the pending query returns them, and that order decides which
        // hashes start now and which wait.
        List<TransactionModel> queryPendingTransactions = queryPendingTransactions();
        if (queryPendingTransactions != null) {
            int i = 0;
            while (i < queryPendingTransactions.size()) {
                TransactionModel transactionModel = queryPendingTransactions.get(i);
                int count = this.runningCount;
                if (count >= 100) {
                    // Queued by hash; a duplicate hash replaces the coin id but keeps its earlier
                    // queue position, as LinkedHashMap does for existing keys. Unlike startTask,
                    // no listener is notified here.
                    this.pendingQueue.put(transactionModel.getHash(), transactionModel.getCoinId());
                    i++;
                    continue;
                }
                this.runningCount = count + 1;
                startPolling(transactionModel.getHash(), transactionModel.getCoinId());
                i++;
            }
        }
    }

    /**
     * Begins tracking one hash. Nothing happens without stored rows or a listener. Under the cap
     * it starts a poll and tells the listener NEW_BUILD, or CROSS_CHAIN_BUILD when crossChain is
     * set. At the cap it only queues, and the later start from finishTask sends no such notice.
     */
    public void startTask(String hash, String coinId, boolean crossChain) {
        List<TransactionModel> transactions = queryTransactionsByHash(hash);
        if (transactions != null && this.listener != null) {
            int count = this.runningCount;
            if (count >= 100) {
                this.pendingQueue.put(hash, coinId);
                return;
            }
            this.runningCount = count + 1;
            startPolling(hash, coinId);
            this.listener.onStateChanged(crossChain ? BlockTaskState.CROSS_CHAIN_BUILD : BlockTaskState.NEW_BUILD, transactions);
        }
    }

    /**
     * Packs the FX connection settings stored with the row, plus the hash, for the FX transaction
     * factory. The row must carry FX core info in its extend info.
     */
    public FunctionXTransationData buildTransactionData(TransactionModel transactionModel, String hash) {
        ExtendInfoModel.FxCoreInfoModel fxCoreInfoModel = transactionModel.getExtendInfoModel().getFxCoreInfoModel();
        FunctionXTransationData functionXTransationData = new FunctionXTransationData();
        functionXTransationData.setUrl(fxCoreInfoModel.getUrl());
        functionXTransationData.setChainId(fxCoreInfoModel.getChainId());
        functionXTransationData.setHrp(fxCoreInfoModel.getHrp());
        functionXTransationData.setRouteUrl(fxCoreInfoModel.getRouteUrl());
        transactionModel.getMethod();
        functionXTransationData.setHash(hash);
        return functionXTransationData;
    }

    /**
     * The listed coins are queried by the raw hash. Every other coin, including the FX chains,
     * gets FunctionXTransationData with the 0x prefix stripped. The factory is picked by coinId,
     * which matches coin when called from emitTransactionState.
     */
    public Object createTransaction(Coin coin, TransactionModel transactionModel, String coinId, String hash) {
        switch (coin) {
            case ETHEREUM:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
            case BITCOIN:
            case BINANCE:
            case TRON:
                return TransationFactory.getInstance().createTransationFactory(Coin.getCoin(coinId)).getTxs(hash);
            default:
                FunctionXTransationData buildTransactionData = buildTransactionData(transactionModel, Numeric.cleanHexPrefix(hash));
                return TransationFactory.getInstance().createTransationFactory(Coin.getCoin(coinId)).getTxs(buildTransactionData);
        }
    }

    /**
     * Returns the stored rows for hash, each with its display item type set, or null when the
     * store returns null; the handlers treat null as no outcome for this round.
     */
    public List<TransactionModel> queryTransactionsByHash(String hash) {
        List<TransactionModel> queryHashTransaction = this.walletDaoManager.queryHashTransaction(hash);
        if (queryHashTransaction == null) {
            return null;
        }
        for (int i = 0; i < queryHashTransaction.size(); i++) {
            TransactionModel transactionModel = queryHashTransaction.get(i);
            MsgType methodId = MsgType.getMethodId(transactionModel.getMethodId());
            TransactionItemType transactionItemType;
            switch (methodId) {
                case TRANSFER:
                    // Example: a TRANSFER of token "BTC" gets the Bitcoin item style, a TRANSFER
                    // of any other token the base style, and a cross-chain method the cross-chain
                    // style.
                    if (transactionModel.getTokenName().equals("BTC")) {
                        transactionItemType = TransactionItemType.BITCOIN_STYLE;
                        break;
                    }
                    transactionItemType = TransactionItemType.BASE_STYLE;
                    break;
                default:
                    if (methodId.isCorssChain()) {
                        transactionItemType = TransactionItemType.CROSS_CHAIN_STYLE;
                        break;
                    }
                    transactionItemType = TransactionItemType.BASE_STYLE;
                    break;
            }
            transactionModel.setItemType(transactionItemType.getItemType());
            queryHashTransaction.set(i, transactionModel);
        }
        return queryHashTransaction;
    }

    /**
     * Stores the row through insertOrReplaceTransaction; no poll is started.
     */
    public void saveTransaction(TransactionModel transactionModel) {
        this.walletDaoManager.insertOrReplaceTransaction(transactionModel);
    }

    /**
     * The listener sees the list before it is written to the database, and finishTask then ends
     * the poll for hash.
     */
    public synchronized void completeTask(BlockTaskState blockTaskState, List<TransactionModel> list, String hash) {
        BlockTaskListener blockTaskListener = this.listener;
        if (blockTaskListener != null) {
            blockTaskListener.onStateChanged(blockTaskState, list);
        }
        // Persists the whole list in one call, whether or not a listener is set.
        this.walletDaoManager.insertOrReplaceInTxTransaction(list);
        // Every completion frees at most one slot and starts at most one queued hash.
        finishTask(hash);
    }
}
