/*
 * Loads earning product lists, deposit records and product detail from AaveDepositRepository and
 * exposes them as LiveData. Each loader subscribes again on every call and returns the same
 * LiveData, so repeated calls add subscriptions, which are all held in one CompositeDisposable
 * cleared in onCleared. Earn lists are posted twice: once as loaded and again after
 * refreshReserveDataAsync updates them. Errors from the list and deposit loaders lower the
 * inherited loading flag.
 */
package com.ralvovel.functionx.viewmodel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.staking.AaveDepositRepository;

import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.functionx.http.fx.ExchangeRateRepository;
import com.ralvovel.functionx.model.AllAddressDepositModel;
import com.ralvovel.functionx.model.EarnDefiModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class EarnViewModel extends BaseViewModel {

    private final MutableLiveData<List<EarnDefiModel>> earnList = new MutableLiveData<>();
    private final MutableLiveData<List<AllAddressDepositModel>> depositList = new MutableLiveData<>();
    private final MutableLiveData<EarnDefiModel> earnDetail = new MutableLiveData<>();
    private AaveDepositRepository repository;
    /**
     * Every subscription made here is added to this container; the inherited disposable field
     * holds only the most recent one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EarnViewModel(AaveDepositRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        // clear cancels all pending subscriptions but, unlike dispose, leaves the container usable
        // for later loads.
        disposables.clear();
        super.onCleared();
    }

    /**
     * Each call starts a new load; observers of the returned LiveData receive the loaded list and
     * later its refreshed copy.
     */
    public MutableLiveData<List<EarnDefiModel>> getEarnList() {

        disposable = repository.getAssetListAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        // 当数据加载成功时
                        earnList -> {
                            onEarnListLoaded(earnList);
                        },
                        // 当出现错误时
                        throwable -> {
                            handleError(throwable);
                        }
                );
        disposables.add(disposable);
        return earnList;
    }

    /**
     * Same flow as getEarnList but fed by getTopThreeAssetsAsync and posting into the same
     * earnList LiveData, so whichever load finishes last is what observers hold.
     */
    public MutableLiveData<List<EarnDefiModel>> getCachedEarnList() {

        disposable = repository.getTopThreeAssetsAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        // 当数据加载成功时
                        earnList -> {
                            onEarnListLoaded(earnList);
                        },
                        // 当出现错误时
                        throwable -> {
                            handleError(throwable);
                        }
                );
        disposables.add(disposable);
        return earnList;
    }

    /**
     * Shared by the list and deposit loaders; it lowers the inherited loading flag but posts no
     * error value.
     */
    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        loading.postValue(false);
    }

    /**
     * Posts the list at once so it can be shown, then starts the refresh whose result replaces it.
     */
    private void onEarnListLoaded(List<EarnDefiModel> earnList) {
        // 处理数据加载成功的逻辑

        this.earnList.postValue(earnList);
        for (EarnDefiModel item : earnList) {
        }

        saveEarnList(earnList);
    }

    /**
     * Errors from the refresh are only logged, so the first posted list stays in place.
     */
    private void saveEarnList(List<EarnDefiModel> earnList) {
        disposables.add(repository.refreshReserveDataAsync(earnList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<EarnDefiModel>>() {
                    @Override
                    public void onNext(@NonNull List<EarnDefiModel> eartLists) {
                        postEarnList(eartLists);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        Log.e("EarnViewModel", "resultEarnList upDataEarnListerror: " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void postEarnList(List<EarnDefiModel> earnList) {
        this.earnList.postValue(earnList);
    }


    /**
     * Shared by observeDepositList and fetchDepositList, which both write the same LiveData.
     */
    private void onDepositListLoaded(List<AllAddressDepositModel> depositList) {
        // 处理存款缓存加载成功的逻辑

        this.depositList.postValue(depositList);
    }

    // 暴露存款缓存数据
    public MutableLiveData<List<AllAddressDepositModel>> observeDepositList() {
        // 调用仓库的异步方法获取存款缓存数据
        disposable = repository.getDepositsListAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        // 当数据加载成功时
                        depositList -> {
                            onDepositListLoaded(depositList);
                        },
                        // 当出现错误时
                        throwable -> {
                            handleError(throwable);
                        }
                );
        disposables.add(disposable);
        return depositList;
    }


    /**
     * Used only for the detail update stream; it logs and leaves earnDetail unchanged.
     */
    private void handleEarnError(Throwable throwable) {

        Log.e("EarnViewModel", "upDataEarnError getAssetEarnListError: " + throwable.toString());
    }

    /**
     * Starts two independent streams that both post to earnDetail: a price lookup for the
     * product's token and the repository's detail update. Observers can therefore see the item
     * twice, in either order.
     */
    public MutableLiveData<EarnDefiModel> fetchEarnDetail(EarnDefiModel earnDefiModel) {
        disposable = Observable.fromCallable(
                        new Callable<HashMap<String, RateModel>>() {
                            @Override
                            public HashMap<String, RateModel> call() {
                                // Any failure of the blocking request is caught and yields this
                                // empty map, so no rate is found and this stream posts nothing.
                                HashMap<String, RateModel> data = new HashMap<>();
                                try {
                                    data = (HashMap<String, RateModel>) ((DataResponse) ExchangeRateRepository.getInstance().fetchRates(Collections.singletonList(earnDefiModel.getTagCoinModel().getSymbolId())).execute().body()).data;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return data;
                            }
                        }
                ).compose(RxUtils.rxSchedulerHelper())
                .subscribe(rateModelMap -> {
                    // The rate key comes from the unit: "aWETH" maps to "ETH", and any other unit
                    // drops its first character, so "aUSDC" looks up "USDC".
                    RateModel rateModel = rateModelMap.get(earnDefiModel.getUnit().equals("aWETH") ? "ETH" : earnDefiModel.getUnit().substring(1));
                    if (rateModel != null) {
                        // updateRate is given the same object that is then posted.
                        repository.updateRate(earnDefiModel, rateModel);
                        earnDetail.postValue(earnDefiModel);
                    }
                }, throwable -> {
                    Log.e("EarnViewModel", "accept: " + throwable.getMessage());
                });
        disposables.add(disposable);
        disposables.add(repository.updateEarnDetailAsync(earnDefiModel).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<EarnDefiModel>() {
                    @Override
                    public void onNext(@NonNull EarnDefiModel earnDefiModel) {
                        earnDetail.postValue(earnDefiModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleEarnError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
        return earnDetail;
    }


    // 暴露更新存款缓存数据的方法
    public MutableLiveData<List<AllAddressDepositModel>> fetchDepositList(List<AllAddressDepositModel> depositCacheList) {
        // 调用仓库的异步方法更新存款缓存数据
        disposable = repository.updateDepositBalancesAsync(depositCacheList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        // 当数据更新成功时
                        result -> {
                            // The updated balances replace whatever observeDepositList posted
                            // before.
                            onDepositListLoaded(result);
                        },
                        // 当出现错误时
                        throwable -> {
                            handleError(throwable);
                        }
                );
        disposables.add(disposable);
        return depositList;
    }

}
