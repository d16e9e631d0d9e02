package com.ralvovel.functionx.http.fx;

import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.ModuleBaseUrl;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.functionx.model.CoinAssetModel;

import kotlin.coroutines.Continuation;

import ng.a_2;
import ng.o_2;

@ModuleBaseUrl(Url = "https://app-api.wallet.example/")
public interface AssetInfoService {
    /**
     * Seen from Java this is a Kotlin suspend call. The Continuation receives the DataResponse,
     * and the returned Object is either the result or the suspension marker.
     */
    @o_2("/commonXwalletApi/api/v1/asset/info")
    Object getAssetInfo(@a_2 RequestParameters requestParameters, Continuation<? super DataResponse<CoinAssetModel>> continuation);

}
