/*
 * Wraps the explorer endpoints. Each method fills a RequestParameters body with the addresses and
 * the coin's id as chainId, then calls a service created against the FX block URL with its port
 * rewritten. Validator list, balance, reward, undelegate amount and validator info come back as
 * Observables run through RxUtils.rxSchedulerHelper. Balance, reward and undelegate amount also
 * repeat 5 seconds after each completion, so they keep polling until disposed. Unbonding records,
 * validator by address and fee info return unexecuted calls, while fetchExplorerState runs its
 * call synchronously.
 */
package com.ralvovel.functionx.http.fx;

import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.HttpFactory;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.model.DelegateBalanceModel;
import com.ralvovel.functionx.model.DelegateRewardModel;
import com.ralvovel.functionx.model.ExplorerStateModel;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.UnDelegateAmountModel;
import com.ralvovel.functionx.model.ValidatorInfoModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.model.ValidatorUnbondModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 用于访问json服务器，用于处理各种业务
 */
public class ExplorerRepository {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ExplorerRepository instance;

    public static ExplorerRepository getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (ExplorerRepository.class) {
                if (instance == null) {
                    instance = new ExplorerRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Used by repeatWhen: each completion notification is delayed 5 seconds before the source is
     * subscribed again. Errors are not repeated here, so a failed request ends the stream.
     */
    private static ObservableSource delayBalanceRetry(Observable<Object> observable) {
        return observable.delay(5, TimeUnit.SECONDS);
    }

    /**
     * Same 5-second repeat as delayBalanceRetry, applied to the reward request.
     */
    private static ObservableSource delayRewardRetry(Observable<Object> observable) {
        return observable.delay(5, TimeUnit.SECONDS);
    }

    /**
     * Same 5-second repeat, applied to the undelegate amount request.
     */
    private static ObservableSource delayUnDelegateRetry(Observable<Object> observable) {
        return observable.delay(5, TimeUnit.SECONDS);
    }

    /**
     * Fetch unbonding records.
     *
     * @param coin             the coin
     * @param delegateAddresss the delegate addresss
     * @return the call
     */
    public Call<DataResponse<List<ValidatorUnbondModel>>> fetchUnbondingRecords(final Coin coin, final List<String> delegateAddresss) {
        RequestParameters requestParameters = new RequestParameters();
        // The address list is sent as an array under delegateAddresses.
        requestParameters.put("delegateAddresses", delegateAddresss.toArray());
        requestParameters.put("chainId", coin.getId());
        return createExplorerApi().getUnbondingRecords(requestParameters);
    }

    /**
     * Fetch validator address.
     *
     * @param coin            the coin
     * @param delegateAddress the delegate address
     * @return the call
     */
    public Call<DataResponse<List<ValidatorListModel>>> fetchValidatorByAddress(final Coin coin, final String delegateAddress) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("delegateAddress", delegateAddress);
        requestParameters.put("chainId", coin.getId());
        return createExplorerApi().getValidatorByAddress(requestParameters);
    }

    /**
     * Fetch validator list.
     *
     * @param coin the coin
     * @return the observable
     */
    public Observable<DataResponse<List<ValidatorListModel>>> fetchValidatorList(final Coin coin) {
        RequestParameters requestParameters = new RequestParameters();
        // Only chainId varies between calls; the address is always empty and type is always "0".
        requestParameters.put("delegateAddress", "");
        requestParameters.put("type", "0");
        requestParameters.put("chainId", coin.getId());
        return createExplorerApi().getValidatorList(requestParameters).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Fetch delegate balance observable.
     *
     * @param coin            the coin
     * @param delegateAddress the delegate address
     * @return the observable
     */
    public Observable<DataResponse<DelegateBalanceModel>> fetchDelegateBalance(Coin coin, String delegateAddress) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("delegateAddress", delegateAddress);
        requestParameters.put("chainId", coin.getId());
        // repeatWhen resubscribes, so the same request is sent again 5 seconds after each response
        // and the subscriber receives one emission per poll.
        return createExplorerApi().getDelegateBalance(requestParameters)
                .repeatWhen(observable -> delayBalanceRetry(observable))
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Fetch delegate reward observable.
     *
     * @param coin             the coin
     * @param delegateAddress  the delegate address
     * @param validatorAddress the validator address
     * @return the observable
     */
    public Observable<DataResponse<DelegateRewardModel>> fetchDelegateReward(Coin coin, String delegateAddress, String validatorAddress) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("delegateAddress", delegateAddress);
        requestParameters.put("validatorAddress", validatorAddress);
        requestParameters.put("chainId", coin.getId());
        return createExplorerApi().getDelegateReward(requestParameters)
                .repeatWhen(observable -> delayRewardRetry(observable))
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Fetch un delegate amount observable.
     *
     * @param coin             the coin
     * @param delegateAddress  the delegate address
     * @param validatorAddress the validator address
     * @return the observable
     */
    public Observable<DataResponse<UnDelegateAmountModel>> fetchUnDelegateAmount(Coin coin, String delegateAddress, String validatorAddress) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("delegateAddress", delegateAddress);
        requestParameters.put("validatorAddress", validatorAddress);
        requestParameters.put("chainId", coin.getId());
        return createExplorerApi().getUnDelegateAmount(requestParameters)
                .repeatWhen(observable -> delayUnDelegateRetry(observable))
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Fetch validator info observable.
     *
     * @param coin             the coin
     * @param delegateAddress  the delegate address
     * @param validatorAddress the validator address
     * @return the observable
     */
    public Observable<DataResponse<ValidatorInfoModel>> fetchValidatorInfo(Coin coin, String delegateAddress, String validatorAddress) {
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.put("delegateAddress", delegateAddress);
        requestParameters.put("validatorAddress", validatorAddress);
        requestParameters.put("chainId", coin.getId());
        // Unlike the three methods above, validator info is fetched once with no repeat.
        return createExplorerApi().getValidatorInfo(requestParameters)
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Creates the explorer api.
     *
     * @return the explorer api
     */
    public ExplorerApi createExplorerApi() {
        // Takes the URL of the first plaintextNode entry to find the host whose port must change.
        String plaintextNode = FunctionxNodeConfig.getInstance().getNodeInfoMap().get("plaintextNode").get(0).getUrl();
        // In the FX block URL, ":80/" after that host is swapped for ":30112/". For example, with
        // node URL "h", the block URL "h:80/api" becomes "h:30112/api". If the pattern is absent,
        // the URL is used unchanged.
        String blockUrl = FunctionxNodeConfig.getInstance().getNodeConfig(Coin.FX_COIN)
                .getBlockUrl()
                .replace(plaintextNode + ":80/", plaintextNode + ":30112/");
        // A new Retrofit instance is built on every call, so the node config is re-read for each
        // request.
        return HttpFactory.getInstance().createRetrofit(blockUrl).create(ExplorerApi.class);
    }

    public Call<DataResponse<FeeBen>> fetchFeeInfo(String chainId, String coinCode) {
        // coinCode is sent as the tokenContract query parameter.
        return createExplorerApi().getFeeInfo(chainId, coinCode);
    }

    public ExplorerStateModel fetchExplorerState(String hash, String fromChainId, String toChainId) {
        ExplorerStateModel explorerStateModel;
        try {
            Call<DataResponse<ExplorerStateModel>> call = createExplorerApi().getExplorerState(hash, fromChainId, toChainId);
            // execute blocks the calling thread, so this method must run off the Android main
            // thread.
            Response<DataResponse<ExplorerStateModel>> response = call.execute();
            // Only a response body with code 200 is accepted, and its data is returned directly.
            if (response != null && response.body() != null && response.body().code == 200) {
                DataResponse<ExplorerStateModel> body = response.body();
                return body.data;
            }
        } catch (Exception e) {
            // Network and parsing failures are logged and fall through to the fallback below.
            e.printStackTrace();
        }
        // Any non-200 code, missing body or exception yields a new model with the fixed status
        // 8225, so failures come back as a model rather than as an exception.
        explorerStateModel = new ExplorerStateModel();
        explorerStateModel.setStatus(8225);
        return explorerStateModel;
    }
}
