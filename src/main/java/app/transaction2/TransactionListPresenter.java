/*
 * Loads a wallet's transaction list page by page and reports it to a BlockTaskListener2.
 * TransactionQueryService supplies the remote records. Each record is merged into a
 * TransactionModel held by the TransactionSyncManager store. The page is then read back from the
 * store, each item is styled against the wallet's own addresses on an Rx pipeline, and the result
 * goes to the listener. Task state changes from the store go to the same listener, and setListener
 * must be called before any load, because the load callbacks use the listener without a null
 * check.
 */
package app.transaction2;

import android.text.TextUtils;

import app.task.BlockTaskListener;
import block.BlockTaskListener2;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.AddressInfoModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.account.model.LocalAddressStyleModel;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.functionx.enums.BlockLoadType;
import com.ralvovel.functionx.enums.BlockServerType;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.enums.TransactionItemType;
import com.ralvovel.functionx.model.SearchRecordListV2;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransactionListPresenter implements BlockTaskListener {

    private final TransactionSyncManager store;
    /**
     * Receives loaded pages and forwarded task states; only onStateChanged tolerates it being
     * null.
     */
    private BlockTaskListener2 listener;
    private final TransactionQueryService service;
    /**
     * Holds the subscription of the most recent fetchTransactions call; each new fetch overwrites
     * it.
     */
    private Disposable disposable;
    /**
     * The last page read from the store by fetchTransactions; applyItemStyle changes these same
     * objects in place and returns them.
     */
    private List<TransactionModel> transactions;

    /**
     * Registers itself with the store, so every task state change reaches onStateChanged.
     */
    public TransactionListPresenter() {
        store = new TransactionSyncManager();
        store.setListener(this);
        service = new TransactionQueryService();
    }

    /**
     * Called by the store, since the constructor made this presenter its listener; the state and
     * transactions pass on unchanged and are dropped while no listener is set.
     */
    @Override
    public void onStateChanged(BlockTaskState state, List<TransactionModel> transactions) {
        if (listener != null) {
            listener.onStateChanged(state, transactions);
        }
    }

    /**
     * Starts a store task for one transaction hash and coin; its progress comes back through
     * onStateChanged.
     */
    public void saveRecord(String hash, String coinId) {
        if (store != null) {
            store.startTask(hash, coinId, false);
        }
    }

    /**
     * Merges remote records into the store, then reads a page back from it; hash is sent as the
     * remote page cursor, and load types other than PREPEND, REFRESH and APPEND do nothing.
     */
    public void loadRecords(BlockLoadType loadType, List<String> addressList, String coinId, String hash, int size) {
        switch (loadType) {
            case PREPEND:
                // PREPEND first reads the first local page, so the listener gets stored items
                // before the network answers.
                fetchTransactions(loadType, addressList, coinId, size);
                // falls through: remote records are queried as well
            case REFRESH:
            case APPEND:
                // The hash argument travels as the query's pageId, and the service fixes the page
                // size.
                service.queryRecords(addressList, coinId, hash)
                        .subscribe(new ObserverCallback<List<SearchRecordListV2>>(false) {
                            @Override
                            public void onSuccess(List<SearchRecordListV2> data) {
                                for (SearchRecordListV2 v2 : data) {
                                    // Looks up an existing row by hash and by type given as a
                                    // string, so a re-fetched record reuses the stored model; a
                                    // new model is made only when none is found.
                                    TransactionModel transaction = store.queryTransaction(v2.getTransactionHash(), String.valueOf(v2.getType()));
                                    if (transaction == null) {
                                        transaction = new TransactionModel();
                                    }
                                    transaction.setHash(v2.getTransactionHash());
                                    // Every record from the remote list is saved in the success
                                    // state.
                                    transaction.setState(BlockState.SUCCESS.getState());
                                    transaction.setTime(v2.getBlockDt());
                                    transaction.setTokenName(v2.getUnit());
                                    transaction.setType(v2.getType());
                                    transaction.setPageId(v2.getId());
                                    transaction.setValue(v2.getAmount());
                                    // chainId arrives as a decimal string; a non-numeric value
                                    // makes parseInt throw, which stops the loop before later
                                    // records are saved.
                                    ServiceChainType chainType = ServiceChainType.getChainType(Integer.parseInt(v2.getChainId()));
                                    transaction.setChainType(v2.getChainId());
                                    // The coin id comes from the record's chain type, not from the
                                    // coinId argument.
                                    transaction.setCoinId(chainType.getCoin().getId());
                                    // Bitcoin records carry an address list instead of from and to
                                    // addresses.
                                    if (chainType.getCoin() == Coin.BITCOIN) {
                                        List<AddressInfoModel> addressInfoModels = v2.getAddressInfo();
                                        // With no address list, a reused Bitcoin model keeps its
                                        // earlier extend info, method and method id.
                                        if (addressInfoModels != null) {
                                            ExtendInfoModel extendInfoModel = new ExtendInfoModel();
                                            extendInfoModel.setAddressInfos(addressInfoModels);
                                            transaction.setExtendInfoModel(extendInfoModel);
                                            transaction.setMethod(MsgType.TRANSFER.getTitle());
                                            transaction.setMethodId("");
                                        }
                                    } else {
                                        transaction.setFrom(v2.getFromAddress());
                                        transaction.setTo(v2.getToAddress());
                                        // The contract address is stored lowercased.
                                        transaction.setContractAddress(v2.getContractAddress().toLowerCase());
                                        transaction.setFees(v2.getFee());
                                        transaction.setMethod(v2.getMethod());
                                        // A bare "0x" method id becomes empty; any other id has
                                        // every "/" removed, so "ab/cd" becomes "abcd".
                                        if (v2.getMethodId().equals("0x")) {
                                            transaction.setMethodId("");
                                        } else {
                                            transaction.setMethodId(v2.getMethodId().replace("/", ""));
                                        }
                                        // Extend info stays null unless content, an NFT, a
                                        // redelegation or a cross-chain part is present, and
                                        // whichever part comes first creates it.
                                        ExtendInfoModel extendInfoModel = null;
                                        String content = v2.getContent();
                                        if (!TextUtils.isEmpty(content)) {
                                            extendInfoModel = new ExtendInfoModel();
                                            // The "||" separators become line breaks, so "a||b"
                                            // shows as two lines.
                                            extendInfoModel.setContent(content.replace("||", "\n"));
                                        }
                                        // An NFT part needs both a name and a token id; the small
                                        // image may be empty.
                                        if (!TextUtils.isEmpty(v2.getNftName()) && !TextUtils.isEmpty(v2.getNftTokenId())) {
                                            if (extendInfoModel == null) {
                                                extendInfoModel = new ExtendInfoModel();
                                            }
                                            ExtendInfoModel.NftModel nftModel = new ExtendInfoModel.NftModel();
                                            nftModel.setNftName(v2.getNftName());
                                            nftModel.setNftSmallImage(v2.getNftSmallImage());
                                            nftModel.setNftTokenId(v2.getNftTokenId());
                                            extendInfoModel.setNftModel(nftModel);
                                        }
                                        // A redelegation part needs both a destination and a
                                        // source validator.
                                        if (!TextUtils.isEmpty(v2.getValidatorDst()) && !TextUtils.isEmpty(v2.getValidatorSrc())) {
                                            if (extendInfoModel == null) {
                                                extendInfoModel = new ExtendInfoModel();
                                            }
                                            ExtendInfoModel.RedelegateModel redelegateModel = new ExtendInfoModel.RedelegateModel();
                                            redelegateModel.setValidatorDst(v2.getValidatorDst());
                                            redelegateModel.setValidatorSrc(v2.getValidatorSrc());
                                            extendInfoModel.setRedelegateModel(redelegateModel);
                                        }
                                        // The cross-chain test reads the method id as received in
                                        // the record.
                                        if (MsgType.getMethodId(v2.getMethodId()).isCorssChain()) {
                                            if (extendInfoModel == null) {
                                                extendInfoModel = new ExtendInfoModel();
                                            }
                                            ExtendInfoModel.UniversalBrokenChainModel chainModel = new ExtendInfoModel.UniversalBrokenChainModel();
                                            // Both chain sides are marked successful, in line with
                                            // the record state set above.
                                            chainModel.setFromChainState(BlockState.SUCCESS.getState());
                                            chainModel.setToChainState(BlockState.SUCCESS.getState());
                                            if (!TextUtils.isEmpty(v2.getCrossChainId())) {
                                                // The record type decides direction: with
                                                // TRANSFER_ENTER this chain is the receiving side,
                                                // so the cross-chain hash is the source hash; any
                                                // other type makes this chain the source.
                                                BlockServerType blockType = BlockServerType.valueOf(transaction.getType());
                                                ServiceChainType crossChainType = ServiceChainType.getChainType(Integer.parseInt(v2.getCrossChainId()));
                                                if (blockType == BlockServerType.TRANSFER_ENTER) {
                                                    chainModel.setToCoin(transaction.getCoinId());
                                                    chainModel.setFromCoin(crossChainType.getCoin().getId());
                                                    chainModel.setFromChainHash(v2.getCrossTransactionHash());
                                                    chainModel.setToChainHash(v2.getTransactionHash());
                                                } else {
                                                    chainModel.setToCoin(crossChainType.getCoin().getId());
                                                    chainModel.setFromCoin(transaction.getCoinId());
                                                    chainModel.setFromChainHash(v2.getTransactionHash());
                                                    chainModel.setToChainHash(v2.getCrossTransactionHash());
                                                }
                                            } else {
                                                // Without a cross chain id, the coins and hashes
                                                // become empty strings rather than staying unset.
                                                chainModel.setToCoin("");
                                                chainModel.setFromCoin("");
                                                chainModel.setFromChainHash("");
                                                chainModel.setToChainHash("");
                                            }
                                            // The bridge fee and its token are set only when a fee
                                            // is given.
                                            if (!TextUtils.isEmpty(v2.getCrossBridgeFee())) {
                                                chainModel.setBridgeFee(v2.getCrossBridgeFee());
                                                chainModel.setBridgeFeeToken(v2.getFeeToken());
                                            }
                                            extendInfoModel.setUniversalBrokenChain(chainModel);
                                        }
                                        // Extend info is attached only when at least one part was
                                        // built; otherwise a reused model keeps its earlier extend
                                        // info.
                                        if (extendInfoModel != null) {
                                            transaction.setExtendInfoModel(extendInfoModel);
                                        }
                                    }
                                    // Each record is saved as soon as it is built, so records that
                                    // came before a failing one stay saved.
                                    store.saveTransaction(transaction);
                                }

                                // PREPEND has already shown the local page, so the merged list is
                                // reloaded as REFRESH from the first page; REFRESH and APPEND read
                                // with their own type.
                                if (loadType == BlockLoadType.PREPEND) {
                                    fetchTransactions(BlockLoadType.REFRESH, addressList, coinId, size);
                                } else {
                                    fetchTransactions(loadType, addressList, coinId, size);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e, int errorCode, String msg) {
                                // A network failure is reported as MORE_FAIL with an empty list,
                                // whatever load type was requested.
                                listener.onTransactionsLoaded(BlockLoadType.MORE_FAIL, new ArrayList<>());
                            }
                        });
                break;
        }
    }

    /**
     * Returns the store's pending transactions, not the last loaded page.
     */
    public List<TransactionModel> getTransactions() {
        if (store != null) {
            return store.queryPendingTransactions();
        } else {
            return null;
        }
    }

    /**
     * Reads one page of stored transactions for the addresses and coin, styles each item on the
     * schedulers from RxUtils.rxSchedulerHelper, and reports the page.
     */
    public void fetchTransactions(final BlockLoadType loadType, List<String> addressList, String coinId, int size) {
        // isInitList is true for PREPEND and REFRESH only; APPEND passes false, and the store
        // decides which page that reads.
        boolean isInitList = loadType == BlockLoadType.PREPEND || loadType == BlockLoadType.REFRESH;
        transactions = store.queryTransactions(addressList, isInitList, coinId, size);
        // An empty page is reported at once: PREPEND keeps its own type, because its remote query
        // still follows, while REFRESH and APPEND report MORE_END.
        if (transactions.size() <= 0) {
            if (loadType == BlockLoadType.PREPEND) {
                listener.onTransactionsLoaded(loadType, transactions);
            } else {
                listener.onTransactionsLoaded(BlockLoadType.MORE_END, transactions);
            }
            return;
        }

        // Each model is styled in place and then collected into one list, so the listener gets one
        // callback per page.
        Observable.fromIterable(transactions)
                .map(transaction -> applyItemStyle(addressList, transaction))
                .compose(RxUtils.rxSchedulerHelper())
                .toList()
                .subscribe(new SingleObserver<List<TransactionModel>>() {
                    private Disposable own;

                    @Override
                    public void onSuccess(@NonNull List<TransactionModel> data) {
                        // Delivers the styled page under the requested load type, then disposes
                        // this subscription.
                        listener.onTransactionsLoaded(loadType, data);
                        if (own != null && !own.isDisposed()) {
                            own.dispose();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are printed, and the listener is told with MORE_FAIL.
                        e.printStackTrace();
                        listener.onTransactionsLoaded(BlockLoadType.MORE_FAIL, new ArrayList<>());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is kept locally for disposal on success and also in the
                        // shared field, where a later fetch replaces it.
                        own = d;
                        disposable = d;
                    }
                });
    }

    /**
     * Sets the row style of one transaction and marks whether its from and to addresses belong to
     * the wallet, with their remarks; the address map is looked up again for each transaction and
     * matched against lowercased addresses.
     */
    private static TransactionModel applyItemStyle(List<String> addressList, TransactionModel transaction) {
        Map<String, String> addressMap = WalletDaoManager.getInstance().isExistAddress(addressList);
        TransactionItemType itemType;
        // The coin id is lowercased before lookup, so an upper-case id selects the same coin as
        // its lower-case form.
        switch (Coin.getCoin(transaction.getCoinId().toLowerCase())) {
            case FX_COIN:
            case FX_RALVOVEL:
            case ETHEREUM:
            case BINANCE:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
            case TRON:
                // "~" stands for a missing address so it never matches a local one
                String toAddress = TextUtils.isEmpty(transaction.getTo()) ? "~" : transaction.getTo().toLowerCase();
                String fromAddress = TextUtils.isEmpty(transaction.getFrom()) ? "~" : transaction.getFrom().toLowerCase();
                // With no matching wallet addresses the method returns here, so neither the
                // address style nor the item type is set on this transaction.
                if (addressMap.isEmpty()) {
                    return transaction;
                }
                LocalAddressStyleModel addressStyle = new LocalAddressStyleModel();
                // Each side is checked on its own, so a transfer between two wallet addresses
                // marks both.
                if (addressMap.containsKey(toAddress)) {
                    String remarks = addressMap.get(toAddress);
                    addressStyle.setToExist(true);
                    addressStyle.setToRemarks(remarks);
                }
                if (addressMap.containsKey(fromAddress)) {
                    String remarks = addressMap.get(fromAddress);
                    addressStyle.setFromExist(true);
                    addressStyle.setFromRemarks(remarks);
                }
                transaction.setLocalAddressStyleModel(addressStyle);
                // Cross-chain style needs a non-empty method id that MsgType classifies as
                // cross-chain; the emptiness test comes first, so an empty id never reaches that
                // lookup.
                if (TextUtils.isEmpty(transaction.getMethodId()) ||
                        !MsgType.getMethodId(transaction.getMethodId()).isCorssChain()) {
                    itemType = TransactionItemType.BASE_STYLE;
                } else {
                    itemType = TransactionItemType.CROSS_CHAIN_STYLE;
                }
                break;
            // Bitcoin gets its own style and no address marking.
            case BITCOIN:
                itemType = TransactionItemType.BITCOIN_STYLE;
                break;
            // Any other coin falls back to the base style without address marking.
            default:
                itemType = TransactionItemType.BASE_STYLE;
                break;
        }
        transaction.setItemType(itemType.getItemType());
        return transaction;
    }

    /**
     * Must be called before loadRecords or fetchTransactions.
     */
    public void setListener(BlockTaskListener2 listener) {
        this.listener = listener;
    }

    /**
     * Calls the store's resumePendingTasks; the constructor always sets the store, so the call
     * always runs.
     */
    public void release() {
        if (store != null) {
            store.resumePendingTasks();
        }
    }
}
