package com.ralvovel.functionx.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.staking.ChainQueryRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Ethereum account reads for the deposit and withdraw screens: token balances (polled every two
 * seconds until reset), the lending pool address and whether a sent transaction succeeded. Each
 * call hands back its own LiveData.
 */
public class AccountViewModel extends BaseViewModel {
    private final ChainQueryRepository repository;
    private final CompositeDisposable requests = new CompositeDisposable();
    private Disposable balancePolling;

    public AccountViewModel(ChainQueryRepository repository) {
        this.repository = repository;
    }

    public LiveData<Boolean> loadingState() {
        return loading;
    }

    public LiveData<Boolean> getLoadingState() {
        return loading;
    }

    /**
     * The balance of address in the token (empty contract: ether), in the smallest unit; "" after
     * a failed read. Replaces any balance poll still running.
     */
    public LiveData<String> fetchBalance(String symbol, String contract, String address) {
        Observable<Object> source = TextUtils.isEmpty(contract)
                ? repository.observeEthBalance(address)
                : repository.observeErc20Balance(contract, address);
        return pollBalance(source);
    }

    /** The balance of address in the (interest-bearing) token contract, as fetchBalance. */
    public LiveData<String> getTokenBalance(String unit, String contract, String address) {
        return pollBalance(repository.observeErc20Balance(contract, address));
    }

    private LiveData<String> pollBalance(Observable<Object> source) {
        reset();
        MutableLiveData<String> balance = new MutableLiveData<>();
        balancePolling = source.subscribe(value -> balance.setValue(String.valueOf(value)), throwable -> {
            throwable.printStackTrace();
            balance.setValue("");
        });
        return balance;
    }

    /** Stops the balance poll. */
    public void refreshBalances() {
        reset();
    }

    /** Stops the balance poll. */
    public void reset() {
        if (balancePolling != null) {
            balancePolling.dispose();
            balancePolling = null;
        }
    }

    /**
     * The lending pool address, read once per node; showLoading shows the loading state while it
     * is read. A failed read only ends the loading.
     */
    public LiveData<String> queryAddress(String address, boolean showLoading) {
        MutableLiveData<String> pool = new MutableLiveData<>();
        if (showLoading) {
            loading.setValue(true);
        }
        requests.add(repository.observeLendingPool(address).subscribe(value -> {
            loading.setValue(false);
            pool.setValue(String.valueOf(value));
        }, throwable -> {
            throwable.printStackTrace();
            loading.setValue(false);
        }));
        return pool;
    }

    /** The contract a withdrawal goes through: the lending pool. */
    public LiveData<String> getWithdrawAddress(String address, boolean showLoading) {
        return queryAddress(address, showLoading);
    }

    /**
     * True once the transaction's receipt has status 0x1, false for a failed one. No receipt yet
     * (EthereumService gives null, which the stream reports as an error) asks again two seconds
     * later.
     */
    public LiveData<Boolean> waitForTransaction(String hash) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        requests.add(repository.observeTransactionReceipt(hash)
                .retryWhen(errors -> errors.delay(2, TimeUnit.SECONDS))
                .firstElement()
                .subscribe(receipt -> result.setValue(receipt.isStatusOK()), Throwable::printStackTrace));
        return result;
    }

    public LiveData<Boolean> checkTransactionStatus(String hash) {
        return waitForTransaction(hash);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        reset();
        requests.clear();
    }
}
