/*
 * Exposes single Ethereum queries (ERC-20 balance, ETH balance, transaction receipt, lending pool
 * address) as RxJava observables, with threading applied by RxUtils.rxSchedulerHelper. The balance
 * and receipt observables poll: each completion triggers a resubscription two seconds later, so
 * they run until the subscriber disposes. Failed balance queries complete normally with "0" or ""
 * instead of erroring, so polling continues.
 */
package app.staking;

import android.text.TextUtils;

import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.contract.AaveContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.concurrent.TimeUnit;

import org.web3j.protocol.core.methods.response.TransactionReceipt;

public class ChainQueryRepository {

    public Observable<Object> observeErc20Balance(String contractAddress, String address) {
        // repeatWhen resubscribes two seconds after every completion, so this never completes by
        // itself.
        return Observable.fromCallable(() -> getErc20BalanceOrZero(contractAddress, address))
                .repeatWhen(objectObservable -> objectObservable.delay(2, TimeUnit.SECONDS))
                .compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<Object> observeLendingPool(String walletAddress) {
        return Observable.fromCallable(() -> fetchLendingPool(walletAddress))
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * A failed query completes without emitting, so the repeat keeps polling until a receipt
     * arrives or the caller disposes.
     */
    public Observable<TransactionReceipt> observeTransactionReceipt(String txHash) {
        return Observable.<TransactionReceipt>create(emitter -> emitTransactionReceipt(txHash, emitter))
                .repeatWhen(objectObservable -> objectObservable.delay(2, TimeUnit.SECONDS))
                .compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<Object> observeEthBalance(String address) {
        return Observable.fromCallable(() -> getEthBalanceOrZero(address))
                .repeatWhen(objectObservable -> objectObservable.delay(2, TimeUnit.SECONDS))
                .compose(RxUtils.rxSchedulerHelper());
    }

    private static String getErc20BalanceOrZero(String contractAddress, String address) {
        try {
            return EthereumService.getInstance(Coin.ETHEREUM).getErc20Balance(contractAddress, address);
        } catch (Exception e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("Empty value (0x) returned from contract")) {
                return "0";
            }
            // An empty string lets callers tell a failed query apart from a real zero balance.
            return "";
        }
    }

    private static String getEthBalanceOrZero(String address) {
        try {
            return EthereumService.getInstance(Coin.ETHEREUM).getEthBalance(address).toString();
        } catch (Exception e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("Empty value (0x) returned from contract")) {
                return "0";
            }
            return "";
        }
    }

    private static Object fetchLendingPool(String walletAddress) throws Exception {
        // Queried only while the static field is empty; after that, every call returns the stored
        // address whatever walletAddress is passed.
        if (TextUtils.isEmpty(AaveContract.LendingPool)) {
            AaveContract.LendingPool = EthereumService.getInstance(Coin.ETHEREUM)
                    .getLendingPoolAddress(walletAddress);
        }
        return AaveContract.LendingPool;
    }

    private static void emitTransactionReceipt(String txHash, ObservableEmitter<TransactionReceipt> emitter) {
        try {
            TransactionReceipt transactionReceipt = EthereumService.getInstance(Coin.ETHEREUM)
                    .getTransactionReceipt(txHash);
            emitter.onNext(transactionReceipt);
            emitter.onComplete();
        } catch (Exception exception) {
            exception.printStackTrace();
            emitter.onComplete();
        }
    }
}
