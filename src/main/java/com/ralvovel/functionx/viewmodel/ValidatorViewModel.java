/*
 * Loads staking data for a chain and posts each kind to its own LiveData: validator lists, account
 * validators, unbonding records, and per-validator balance, reward, undelegation amount and info.
 * The list loaders raise the inherited loading flag while they run. The fetch methods fill
 * LiveData that callers read through the matching getters, so a screen observes the getter and
 * then calls the fetch. Errors from the balance, reward and undelegation fetches are ignored,
 * while a failed unbonding load sets errorState.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.staking.DelegationRepository;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.http.fx.ExplorerRepository;
import com.ralvovel.functionx.model.AccountValidatorModel;
import com.ralvovel.functionx.model.DelegateBalanceModel;
import com.ralvovel.functionx.model.DelegateRewardModel;
import com.ralvovel.functionx.model.UnDelegateAmountModel;
import com.ralvovel.functionx.model.ValidatorInfoModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.model.ValidatorUnbondModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The list loaders use the inherited disposable. The three fetch methods share disposable2, and
 * only the most recent of those can be cancelled early. All of them are cancelled when cleared.
 */
public class ValidatorViewModel extends BaseViewModel {

    private final MutableLiveData<ValidatorInfoModel> validatorInfo = new MutableLiveData<>();
    private final MutableLiveData<DelegateRewardModel> delegateReward = new MutableLiveData<>();
    private final MutableLiveData<DelegateBalanceModel> delegateBalance = new MutableLiveData<>();
    private final MutableLiveData<UnDelegateAmountModel> unDelegateAmount = new MutableLiveData<>();
    private final MutableLiveData<List<AccountValidatorModel>> accountValidators = new MutableLiveData<>();
    private final MutableLiveData<List<ValidatorListModel>> validatorList = new MutableLiveData<>();
    private final MutableLiveData<List<ValidatorUnbondModel>> unbondList = new MutableLiveData<>();
    private Disposable disposable2;
    private final CompositeDisposable fetchDisposables = new CompositeDisposable();
    /**
     * Counts retryOrCancel calls since the last reset; dispose also resets it.
     */
    private int retryCount = 0;
    /**
     * Posted true when loading unbonding records fails; nothing in this class posts false.
     */
    public MutableLiveData<Boolean> errorState = new MutableLiveData<>();

    public DelegationRepository validatorRepository;


    public ValidatorViewModel(DelegationRepository repository) {
        this.validatorRepository = repository;
    }

    /**
     * Cancels the most recent fetch if it is still running and resets the retry counter.
     */
    public void dispose() {
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable2.dispose();
        }
        retryCount = 0;
    }

    /**
     * Calls one to three only raise the count; the fourth pushes it past 3, resets it and cancels
     * the latest fetch.
     */
    public void retryOrCancel() {
        if (++retryCount > 3) {
            retryCount = 0;
            dispose();
        }
    }

    public LiveData<List<ValidatorUnbondModel>> getUnbondList(Coin coin) {
        loading.postValue(true);
        disposable = Observable.fromCallable(
                        new Callable<List<ValidatorUnbondModel>>() {
                            @Override
                            public List<ValidatorUnbondModel> call() throws IOException {
                                // Addresses for the coin's node chain type are collected without
                                // duplicates, keeping first-seen order, so A, B, A gives [A, B].
                                List<AddressModel> addressModelForChainType = WalletDaoManager.getInstance().getAddressModelForChainType(FunctionxNodeConfig.getInstance().getNodeChainType(coin));
                                List<String> addressList = new ArrayList<>();

                                for (AddressModel item : addressModelForChainType) {
                                    boolean isExist = false;
                                    for (String address : addressList) {
                                        if (address.equals(item.getAddress())) {
                                            isExist = true;
                                            break;
                                        }
                                    }
                                    if (!isExist) {
                                        addressList.add(item.getAddress());
                                    }
                                }
                                // The request runs with a blocking execute inside fromCallable;
                                // any exception, including from a missing body, ends in the error
                                // branch that sets errorState.
                                return (List<ValidatorUnbondModel>) ((DataResponse) ExplorerRepository.getInstance().fetchUnbondingRecords(coin, addressList).execute().body()).data;
                            }
                        }
                ).compose(RxUtils.rxSchedulerHelper())
                .subscribe(jsonArray -> {
                    loading.postValue(false);
                    unbondList.postValue(jsonArray);
                }, throwable -> {
                    throwable.printStackTrace();
                    errorState.postValue(true);
                    loading.postValue(false);
                });
        return unbondList;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels every fetch subscription, not only the latest disposable2.
        dispose();
        // dispose, unlike clear, leaves the container closed, so anything added to it afterwards
        // is disposed at once.
        fetchDisposables.dispose();
    }

    public LiveData<List<ValidatorListModel>> getValidatorList(Coin coin) {
        loading.postValue(true);
        // The list is unwrapped from the response's data field; failures only lower the loading
        // flag.
        disposable = ExplorerRepository.getInstance().fetchValidatorList(coin)
                .subscribe(jsonArrayDataResponse -> {
                    loading.postValue(false);
                    validatorList.postValue(jsonArrayDataResponse.data);
                }, throwable -> {
                    throwable.printStackTrace();
                    loading.postValue(false);
                });
        return validatorList;
    }

    public void fetchDelegateBalance(Coin coin, String address) {
        // A full Observer is used so onSubscribe can record the Disposable before any result
        // arrives.
        validatorRepository.getDelegateBalance(coin, address)
                .subscribe(new Observer<DataResponse<DelegateBalanceModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable2 = d;
                        fetchDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull DataResponse<DelegateBalanceModel> balanceModelDataResponse) {
                        delegateBalance.postValue(balanceModelDataResponse.data);
                    }

                    // Errors are ignored, so delegateBalance keeps its previous value.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the LiveData that fetchDelegateBalance fills; it holds no value until a fetch
     * succeeds.
     */
    public LiveData<DelegateBalanceModel> getDelegateBalance() {
        return delegateBalance;
    }

    /**
     * Unlike the balance and undelegation fetches, this one also returns its LiveData, so a single
     * call both starts the request and supplies what to observe.
     */
    public LiveData<DelegateRewardModel> fetchDelegateReward(Coin coin, String address, String validatorAddress) {
        validatorRepository.getDelegateReward(coin, address, validatorAddress)
                .subscribe(new Observer<DataResponse<DelegateRewardModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable2 = d;
                        fetchDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull DataResponse<DelegateRewardModel> delegateRewardModelDataResponse) {
                        delegateReward.postValue(delegateRewardModelDataResponse.data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return delegateReward;
    }

    public LiveData<List<AccountValidatorModel>> getAccountValidators(Coin coin) {
        loading.postValue(true);
        // Failures only lower the loading flag; accountValidators keeps its previous value.
        disposable = validatorRepository.getAccountValidatorsAsync(coin)
                .subscribe(accountValidatorModels -> {
                    loading.postValue(false);
                    accountValidators.postValue(accountValidatorModels);
                }, throwable -> {
                    loading.postValue(false);
                    throwable.printStackTrace();
                });
        return accountValidators;
    }

    public void fetchUnDelegate(Coin coin, String address, String validatorAddress) {
        validatorRepository.getUnDelegateAmount(coin, address, validatorAddress)
                .subscribe(new Observer<DataResponse<UnDelegateAmountModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable2 = d;
                        fetchDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull DataResponse<UnDelegateAmountModel> unDelegateAmountModelDataResponse) {
                        unDelegateAmount.postValue(unDelegateAmountModelDataResponse.data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public LiveData<UnDelegateAmountModel> getUnDelegateAmount() {
        return unDelegateAmount;
    }


    public void fetchValidatorInfo(Coin coin, boolean isRefresh, String address, String validatorAddress) {
        // Only refreshes raise the loading flag, but both outcomes lower it, so a non-refresh
        // fetch can still post false.
        if (isRefresh) {
            loading.postValue(true);
        }
        // Its subscription is kept in neither disposable2 nor fetchDisposables, so dispose and
        // retryOrCancel do not affect it.
        validatorRepository.getValidatorInfo(coin, address, validatorAddress)
                .subscribe((new ObserverCallback<ValidatorInfoModel>() {
                    @Override
                    public void onSuccess(ValidatorInfoModel validatorInfoModel) {
                        loading.postValue(false);
                        validatorInfo.postValue(validatorInfoModel);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        loading.postValue(false);
                    }
                }));
    }

    public LiveData<ValidatorInfoModel> getValidatorInfo() {
        return validatorInfo;
    }
}
