package com.ralvovel.functionx.http.fx;

import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.ModuleBaseUrl;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.AppVersionModel;
import com.ralvovel.functionx.model.CoinAssetModel;
import com.ralvovel.functionx.model.CoinResourcesBean;
import com.ralvovel.functionx.model.ConfigModel;
import com.ralvovel.functionx.model.CreateSignatureModel;
import com.ralvovel.functionx.model.GeneratePriModel;
import com.ralvovel.functionx.model.LegalUnitModel;
import com.ralvovel.functionx.model.NftOutModel;
import com.ralvovel.functionx.model.SearchRecordListV2;
import com.ralvovel.functionx.model.SearchTxPriceBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The interface Wallet api.
 */
@ModuleBaseUrl(Url = "https://api.wallet.example/")
public interface WalletApi {
    /**
     * Search record list observable.
     *
     * @param parameters the parameters
     * @return the observable
     */
    @POST("/commonXwalletApi/api/v1/currency/searchRecordList_V2")
    Observable<DataResponse<List<SearchRecordListV2>>> searchRecordList(@Body RequestParameters parameters);

    /**
     * Sync address observable.
     *
     * @param parameters the parameters
     * @return the observable
     */
    @POST("/commonXwalletApi/api/v1/asset/address/sync")
    Observable<DataResponse<Object>> syncAddress(@Body RequestParameters parameters);

    /**
     * Create nick name observable.
     *
     * @param parameters the parameters
     * @return the observable
     */
    @POST("/commonXwalletApi/api/v1/user/createNickName")
    Observable<DataResponse<AddressVerifyModel>> createNickName(@Body RequestParameters parameters);

    /**
     * Search user address observable.
     *
     * @param parameters the parameters
     * @return the observable
     */
    @POST("/commonXwalletApi/api/v1/user/searchUserAddress")
    Observable<DataResponse<RecentAddress>> searchUserAddress(@Body RequestParameters parameters);

    /**
     * Check app version observable.
     *
     * @param parameters the parameters
     * @return the observable
     */
    @POST("/commonXwalletApi/api/v1/common/appVersion/check")
    Observable<DataResponse<AppVersionModel>> checkAppVersion(@Body RequestParameters parameters);

    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it. Each Call runs
     * once. Use clone to retry.
     */
    @POST("/commonXwalletApi/api/v1/nft/file")
    Call<DataResponse<NftOutModel>> getNftFile(@Body RequestParameters parameters);

    /**
     * Verify address observable.
     *
     * @param parameters the parameters
     * @return the observable
     */
    @POST("/commonXwalletApi/api/v1/user/addressVerify")
    Observable<DataResponse<AddressVerifyModel>> verifyAddress(@Body RequestParameters parameters);

    /**
     * Gets config.
     *
     * @param parameters the parameters
     * @return the config
     */
    @POST("/commonXwalletApi/api/v1/user/config")
    Observable<DataResponse<ConfigModel>> getConfig(@Body RequestParameters parameters);

    /**
     * Save or update address tag observable.
     *
     * @param parameters the parameters
     * @return the observable
     */
    @POST("/commonXwalletApi/api/v1/asset/address/tag/saveOrUpdate")
    Observable<DataResponse<Object>> saveOrUpdateAddressTag(@Body RequestParameters parameters);

    /**
     * Search currency list observable.
     *
     * @param parameters the parameters
     * @return the observable
     */
    @POST("/commonXwalletApi/api/v1/currency/searchCurrencyList")
    Observable<DataResponse<CoinResourcesBean>> searchCurrencyList(@Body RequestParameters parameters);

    /**
     * A Call like getNftFile: the caller executes or enqueues it, and each Call runs once.
     */
    @POST("/commonXwalletApi/api/v1/currency/searchTxFees")
    Call<DataResponse<SearchTxPriceBean>> searchTxFees(@Body RequestParameters parameters);

    /**
     * Observable endpoints here are cold. Each subscription sends a new request, so subscribing
     * twice posts twice.
     */
    @POST("/commonXwalletApi/api/v1/encrypt/generate")
    Observable<DataResponse<GeneratePriModel>> generatePrivateKey(@Body RequestParameters parameters);

    /**
     * Cold Observable. Every subscription sends another logOut request.
     */
    @POST("/commonXwalletApi/api/v1/user/logOut")
    Observable<DataResponse<Object>> logOut(@Body RequestParameters parameters);

    /**
     * Same root-relative path as the other wallet endpoints, so any path in the module base URL is
     * dropped. Returns a Call that runs once.
     */
    @POST("/commonXwalletApi/api/v1/nft/page")
    Call<DataResponse<NftOutModel>> getNftPage(@Body RequestParameters parameters);

    /**
     * Cold Observable. The update is sent only when subscribed, once per subscription.
     */
    @POST("/commonXwalletApi/api/v1/userSet/updatePushSetStatus")
    Observable<DataResponse<Object>> updatePushSetStatus(@Body RequestParameters parameters);

    /**
     * A Call, so the caller chooses synchronous execute or asynchronous enqueue.
     */
    @POST("/commonXwalletApi/api/v1/asset/info")
    Call<DataResponse<CoinAssetModel>> getAssetInfo(@Body RequestParameters parameters);

    /**
     * Cold Observable. Each subscription refetches the full list.
     */
    @POST("/commonXwalletApi/api/v1/rate/legalUnit/all")
    Observable<DataResponse<LegalUnitModel>> getLegalUnits(@Body RequestParameters parameters);

    /**
     * Cold Observable. Each subscription posts a new request.
     */
    @POST("/commonXwalletApi/api/v1/auth/createSignatureParam")
    Observable<DataResponse<CreateSignatureModel>> createSignatureParam(@Body RequestParameters parameters);
}
