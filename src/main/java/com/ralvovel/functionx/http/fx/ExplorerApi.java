package com.ralvovel.functionx.http.fx;

import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.functionx.model.DelegateBalanceModel;
import com.ralvovel.functionx.model.DelegateRewardModel;
import com.ralvovel.functionx.model.ExplorerStateModel;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.UnDelegateAmountModel;
import com.ralvovel.functionx.model.ValidatorInfoModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.model.ValidatorUnbondModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The interface Explorer api.
 */
public interface ExplorerApi {
    /**
     * Gets unbonding records.
     *
     * @param params the params
     * @return the unbonding records
     */
    @POST("explorer/dapp/findUnbondingDelegateRecord")
    Call<DataResponse<List<ValidatorUnbondModel>>> getUnbondingRecords(@Body RequestParameters params);

    /**
     * Gets validator address.
     *
     * @param params the params
     * @return the validator address
     */
    @POST("explorer/dapp/findValidatorByAddress")
    Call<DataResponse<List<ValidatorListModel>>> getValidatorByAddress(@Body RequestParameters params);

    /**
     * Gets validator list.
     *
     * @param params the params
     * @return the validator list
     */
    @POST("explorer/dapp/findValidatorListByType")
    Observable<DataResponse<List<ValidatorListModel>>> getValidatorList(@Body RequestParameters params);

    /**
     * Fetch un delegate amount observable.
     *
     * @param params the params
     * @return the observable
     */
    @POST("explorer/dapp/getUnDelegateAmount")
    Observable<DataResponse<UnDelegateAmountModel>> getUnDelegateAmount(@Body RequestParameters params);

    /**
     * Fetch delegate balance observable.
     *
     * @param params the params
     * @return the observable
     */
    @POST("explorer/dapp/getDelegateBalance")
    Observable<DataResponse<DelegateBalanceModel>> getDelegateBalance(@Body RequestParameters params);

    /**
     * 质押信息
     *
     * @param params the params
     * @return the validator info
     */
    @POST("explorer/dapp/getValidatorInfo")
    Observable<DataResponse<ValidatorInfoModel>> getValidatorInfo(@Body RequestParameters params);

    /**
     * A leading "/" makes Retrofit resolve this path from the host root, dropping any path in the
     * base URL. The relative "explorer/dapp/..." paths keep it. The coinCode argument is sent as
     * the tokenContract query parameter.
     */
    @GET("/explorer/gravity/v2/fee/search")
    Call<DataResponse<FeeBen>> getFeeInfo(@Query("chainId") String chainId, @Query("tokenContract") String coinCode);

    /**
     * Also root-relative. All three values go out as query parameters, and a null value is omitted
     * by Retrofit.
     */
    @GET("/explorer/gravity/v1/state")
    Call<DataResponse<ExplorerStateModel>> getExplorerState(@Query("hash") String hash, @Query("fromChainId") String fromChainId, @Query("toChainId") String toChainId);

    /**
     * Fetch delegate reward observable.
     *
     * @param params the params
     * @return the observable
     */
    @POST("explorer/dapp/getDelegateReward")
    Observable<DataResponse<DelegateRewardModel>> getDelegateReward(@Body RequestParameters params);
}
