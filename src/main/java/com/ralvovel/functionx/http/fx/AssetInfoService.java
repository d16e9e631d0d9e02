/*
 * Declares a Retrofit POST for asset info. The Kotlin Continuation parameter and Object return
 * make it the Java form of a suspend call that yields DataResponse<CoinAssetModel>.
 */
package com.ralvovel.functionx.http.fx;

import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.ModuleBaseUrl;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.functionx.model.CoinAssetModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ModuleBaseUrl(Url = "https://app-api.wallet.example/")
public interface AssetInfoService {
    @POST("/commonXwalletApi/api/v1/asset/info")
    Object getAssetInfo(@Body RequestParameters requestParameters, Continuation<? super DataResponse<CoinAssetModel>> continuation);

}
