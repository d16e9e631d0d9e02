/*
 * Fetches the coin catalogue for an address and publishes its progress, size and content through
 * LiveData, and can also merge it into the local database. fetchCoinResources posts a query state
 * and calls the API. On success it either posts the bean as it is or hands it to
 * mergeCoinResourcesAsync, which runs mergeCoinResources inside an Observable. The merge replaces
 * stored local coin entries that share a currency id with fetched ones, re-sorts and saves them,
 * links or refreshes the indexed wallet coins, and raises a notification for coins not seen
 * before. The three LiveData fields are created lazily and shared by every caller of the single
 * static instance.
 */
package com.ralvovel.functionx.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.UpdateState;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.model.CoinResourcesBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import push.NotificationHelper;

public class CoinResourcesViewModel extends ViewModel {

    /**
     * Created once by getInstance with double-checked locking; volatile makes the fully built
     * object visible to threads that skip the lock.
     */
    private static volatile CoinResourcesViewModel instance;
    private MutableLiveData<UpdateState> updateState;
    private MutableLiveData<CoinResourcesBean> coinResources;
    private MutableLiveData<Integer> currencyCount;
    /**
     * Holds the subscription of the latest merge only; each merge overwrites it, and the observer
     * disposes it once a result or error arrives.
     */
    private Disposable disposable;

    public static CoinResourcesViewModel getInstance() {
        if (instance == null) {
            synchronized (CoinResourcesViewModel.class) {
                if (instance == null) {
                    instance = new CoinResourcesViewModel();
                }
            }
        }
        return instance;
    }

    /**
     * This getter and the two below create their LiveData on the first call and return the same
     * object afterwards, so observers and fetchCoinResources share one instance.
     */
    public LiveData<Integer> getCurrencyCount() {
        if (currencyCount == null) {
            currencyCount = new MutableLiveData<>();
        }
        return currencyCount;
    }

    public LiveData<CoinResourcesBean> getCoinResources() {
        if (coinResources == null) {
            coinResources = new MutableLiveData<>();
        }
        return coinResources;
    }

    public LiveData<UpdateState> getUpdateState() {
        if (updateState == null) {
            updateState = new MutableLiveData<>();
        }
        return updateState;
    }

    /**
     * Reconciles the fetched currency list with the stored one and pushes the merged list to the
     * emitter; anything thrown here reaches the emitter as onError, so the caller ends in
     * MERGE_FAILED.
     */
    private void mergeCoinResources(CoinResourcesBean coinResourcesBean, @NonNull ObservableEmitter<List<LocalCoinModel>> emitter) {
        List<LocalCoinModel> allLocalCoinModel = WalletDaoManager.getAllLocalCoinModel();
        List<LocalCoinModel> currencyInfoList = coinResourcesBean.getCurrencyInfoList();
        // Keys are the LocalCoinModel objects themselves, so membership follows LocalCoinModel's
        // equals and hashCode, and Collectors.toMap throws IllegalStateException when two stored
        // entries are equal as keys.
        Map<LocalCoinModel, Integer> existingCurrencyIdMap = allLocalCoinModel.stream().collect(Collectors.toMap(CoinResourcesViewModel::keyOf, LocalCoinModel::getCurrencyId));
        // A fetched coin counts as new when no equal stored entry exists; only these coins are
        // announced in the notification below.
        List<LocalCoinModel> newCoins = currencyInfoList.stream().filter(coinModel -> isNewCoin(existingCurrencyIdMap, coinModel))
                .collect(Collectors.toList());
        existingCurrencyIdMap.clear();

        // Drops each stored entry whose currency id also appears in the fetched list, so the
        // fetched version takes its place when the lists are joined. Example: stored ids 1, 2, 3
        // and fetched ids 2, 4 leave stored 1 and 3.
        Iterator<LocalCoinModel> iterator = allLocalCoinModel.iterator();
        // 遍历查询列表中已存在的币种则删除本地重复的币种
        while (iterator.hasNext()) {
            LocalCoinModel localCoinModel = iterator.next();
            for (int i = 0; i < currencyInfoList.size(); i++) {
                if (localCoinModel.getCurrencyId() == currencyInfoList.get(i).getCurrencyId()) {
                    iterator.remove();
                }
            }
        }

        // 新币种进行推送
        if (newCoins.size() > 0) {
            // Runs on the merge thread before the database writes below, so the notification is
            // raised even if a later step fails.
            notifyUpdatedAssets(newCoins);
        }
        newCoins.clear();

        // Continuing the example, the joined list holds ids 1, 3, 2, 4, which are then ordered by
        // ascending sort value before being saved.
        allLocalCoinModel.addAll(currencyInfoList);
        List<LocalCoinModel> localCoinModels = allLocalCoinModel.stream()
                .sorted(Comparator.comparing(LocalCoinModel::getSort)) // 根据 sort 字段进行排序
                .collect(Collectors.toList());
        GsonUtils.toJson(localCoinModels);
        // 更新币种到数据库
        WalletDaoManager.upDataLocalCoinModel(localCoinModels);

        // The loop below compares every fetched coin with every indexed wallet coin, so its cost
        // grows with the product of the two list sizes.
        List<CoinModel> coinModels = WalletDaoManager.getCoinListForIndex();
        // 更新币种
        for (int j = 0; j < currencyInfoList.size(); j++) {
            for (CoinModel coinModel : coinModels) {
                LocalCoinModel localCoinModel = currencyInfoList.get(j);
                // A wallet coin whose currency id is the string "-1" and whose chain type matches
                // gets linked to the fetched coin. The match is by contract address on chains
                // whose coin is ETHEREUM or BINANCE_SMART_CHAIN, and by show symbol on all other
                // chains.
                if (coinModel.getCurrencyId().equals("-1") && coinModel.getChainType() == localCoinModel.getChainType()) {
                    if (ServiceChainType.getChainType(coinModel.getChainType()).getCoin() == Coin.ETHEREUM || ServiceChainType.getChainType(coinModel.getChainType()).getCoin() == Coin.BINANCE_SMART_CHAIN) {
                        if (!TextUtils.isEmpty(localCoinModel.getContract())) {
                            String contractAddress = coinModel.getContract();
                            String newContractAddress = localCoinModel.getContract();
                            // Contract addresses match case-insensitively, so a stored "0xAbC"
                            // links to a fetched "0xabc"; a fetched coin with an empty contract is
                            // never linked on these chains.
                            if (contractAddress.toLowerCase().equals(newContractAddress.toLowerCase())) {
                                coinModel.setCurrencyId("" + localCoinModel.getCurrencyId());
                                coinModel.setVersion("" + localCoinModel.getVersion());
                                coinModel.setStatus("" + localCoinModel.getStatus());
                                coinModel.setSort(localCoinModel.getSort());
                                coinModel.setOriginalSymbol(localCoinModel.getOriginalSymbol());
                                coinModel.setTitle(localCoinModel.getTitle());
                                // 更新到数据库
                                WalletDaoManager.getInstance().upDataCoin(coinModel);
                            }
                        }
                    } else {
                        String symbol = coinModel.getShowSymbol();
                        String newSymbol = localCoinModel.getShowSymbol();
                        // Show symbols must match exactly, including case.
                        if (symbol.equals(newSymbol)) {
                            coinModel.setCurrencyId("" + localCoinModel.getCurrencyId());
                            coinModel.setVersion("" + localCoinModel.getVersion());
                            coinModel.setStatus("" + localCoinModel.getStatus());
                            coinModel.setSort(localCoinModel.getSort());
                            coinModel.setOriginalSymbol(localCoinModel.getOriginalSymbol());
                            coinModel.setTitle(localCoinModel.getTitle());
                            // 更新到数据库
                            WalletDaoManager.getInstance().upDataCoin(coinModel);
                        }
                    }
                }

                // Runs after the linking step for the same pair, so a coin linked just above also
                // has its image, symbol, contract, decimals and related fields refreshed in the
                // same pass. Example: stored id "-1" linked to fetched id 12 becomes "12", which
                // then equals String.valueOf(12).
                if (localCoinModel.getChainType() == coinModel.getChainType() && String.valueOf(localCoinModel.getCurrencyId()).equals(coinModel.getCurrencyId())) {
                    coinModel.setImg(localCoinModel.getImg());
                    coinModel.setTitle(localCoinModel.getTitle());
                    coinModel.setSymbol(localCoinModel.getSymbol());
                    coinModel.setContract(localCoinModel.getContract());
                    coinModel.setSymbolId(String.valueOf(localCoinModel.getSymbolId()));
                    coinModel.setVersion(String.valueOf(localCoinModel.getVersion()));
                    coinModel.setDecimals(localCoinModel.getDecimals());
                    coinModel.setOriginalSymbol(localCoinModel.getOriginalSymbol());
                    // 更新到数据库
                    WalletDaoManager.getInstance().upDataCoin(coinModel);
                    Log.d("TAG", "更新币种: " + coinModel.getSymbol());
                }
            }
        }
        // The emitted list is the joined stored-plus-fetched list, but the observer uses its
        // arrival only as a success signal.
        emitter.onNext(allLocalCoinModel);
        emitter.onComplete();
    }

    /**
     * Builds one notice that sums up the new coins and skips entries with status 2. It shows the
     * notice as a system notification, stores it and posts it on EventBus; an empty list does
     * nothing.
     */
    public void notifyUpdatedAssets(List<LocalCoinModel> localCoinModels) {
        if (localCoinModels.size() > 0) {
            StringBuilder text = new StringBuilder();
            int currencyCount = 0;

            // The counter covers every qualifying coin, but the name text lists only those at
            // indexes below 50, each followed by "、" and preferring the original symbol over the
            // symbol.
            for (int i = 0; i < localCoinModels.size(); i++) {
                if (localCoinModels.get(i).getStatus() != 2) {
                    if (i < 50) {
                        text.append(TextUtils.isEmpty(localCoinModels.get(i).getOriginalSymbol()) ? localCoinModels.get(i).getSymbol() : localCoinModels.get(i).getOriginalSymbol()).append("、");
                    }
                    // When index 50 qualifies, its trailing separator is swapped for "...." and
                    // the last character is cut later, so the text ends in "...". Example with
                    // coins A, B, C: the text "A、B、C、" becomes "A、B、C".
                    if (i == 50) {
                        text.delete(text.length() - 1, text.length());
                        text.append("....");
                    }
                    currencyCount++;
                }
            }

            NoticeModel noticeModel = new NoticeModel();
            noticeModel.setTitle("");
            noticeModel.setMsgType(NoticeType.UPDATE_ASSETS_COIN.getNoticeId());

            PushModel pushModel = new PushModel();
            noticeModel.setPushModel(pushModel);
            pushModel.setTimestamp(System.currentTimeMillis());
            // The format receives the count and the name list without its last character; the body
            // stays empty when no coin qualified.
            String content = String.format(BaseApplication.getContext().getString(R.string.notifications_assets_update), "" + currencyCount, text.length() > 0 ? text.toString().substring(0, text.length() - 1) : "");

            noticeModel.setBody(currencyCount > 0 ? "" + content : "");

            // Returns only when both the app push setting and the system setting are off; then the
            // notice is neither shown, stored nor posted.
            if (!NotificationHelper.isPushEnabled() && !NotificationHelper.isSystemPushEnabled()) {
                return;
            }

            Intent intent = new Intent();
            NotificationHelper.showNotification(BaseApplication.getContext(), intent, null, noticeModel.getBody());
            WalletDaoManager.getInstance().addNoticeMsg(noticeModel);
            EventBus.getDefault().post(noticeModel);
        }
    }

    /**
     * Requires updateState to exist already, which fetchCoinResources or getUpdateState ensures; a
     * result posts SUCCESS and a failure posts MERGE_FAILED.
     */
    public void mergeCoinResourcesAsync(CoinResourcesBean coinResourcesBean) {
        Observable.<List<LocalCoinModel>>create(emitter -> {
                    mergeCoinResources(coinResourcesBean, emitter);
                }).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<List<LocalCoinModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so the observer can dispose the subscription after its single
                        // result.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull List<LocalCoinModel> localCoinModels) {
                        updateState.postValue(UpdateState.SUCCESS);
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logs.e("--->" + e.toString());
                        updateState.postValue(UpdateState.MERGE_FAILED);
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 拉取最新的币种信息，然后存储到本地
     */
    public void fetchCoinResources(boolean merge, String address) {
        // These calls only create the LiveData fields, so the postValue calls below never meet a
        // null field.
        if (updateState == null) {
            getUpdateState();
        }

        if (currencyCount == null) {
            getCurrencyCount();
        }

        if (coinResources == null) {
            getCoinResources();
        }

        // Posted values reach observers on the main thread, and if several are posted before it
        // runs only the last is delivered, so QUERY or UPDATED can be skipped.
        updateState.postValue(UpdateState.QUERY);
        ApiRepository.getInstance().getCoinResources(address).subscribe((new ObserverCallback<CoinResourcesBean>(false) {
            @Override
            public void onSuccess(CoinResourcesBean coinResourcesBean) {
                // A null body is treated as nothing to update: it ends in SUCCESS without touching
                // the count or the saved batch number.
                if (coinResourcesBean == null) {
                    updateState.postValue(UpdateState.SUCCESS);
                    return;
                }
                // With merge set, the merge observer later moves the state on to SUCCESS or
                // MERGE_FAILED; without it, the bean is posted to coinResources and the state
                // stays UPDATED.
                updateState.postValue(UpdateState.UPDATED);
                currencyCount.postValue(coinResourcesBean.getCurrencyInfoList().size());
                if (merge) {
                    mergeCoinResourcesAsync(coinResourcesBean);
                } else {
                    coinResources.postValue(coinResourcesBean);
                }
                // The batch number is saved after every non-null response, whether or not the
                // merge later succeeds.
                PreferencesUtil.saveStringData(BaseApplication.getContext(), "coin_resources_v1", "batch_num_101", coinResourcesBean.getBatchNum());
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                // A request failure ends in FAILED, and the count and resources keep their
                // previous values.
                updateState.postValue(UpdateState.FAILED);
            }
        }));
    }

    /**
     * Identity key function for the map in mergeCoinResources; LocalCoinModel itself decides when
     * two keys are equal.
     */
    private static LocalCoinModel keyOf(LocalCoinModel localCoinModel) {
        return localCoinModel;
    }

    /**
     * True when no stored entry equal to the fetched one is a key of the map, which marks the
     * fetched coin as new.
     */
    private static boolean isNewCoin(Map<LocalCoinModel, Integer> existingCurrencyIdMap, LocalCoinModel currencyInfo) {
        return !existingCurrencyIdMap.containsKey(currencyInfo);
    }
}
