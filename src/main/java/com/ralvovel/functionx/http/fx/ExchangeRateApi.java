package com.ralvovel.functionx.http.fx;

import com.ralvovel.account.model.RankModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.ModuleBaseUrl;
import com.ralvovel.common.http.RequestParameters;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The interface Exchange rate api.
 */
@ModuleBaseUrl(Url = "https://api.wallet.example/")
public interface ExchangeRateApi {
    /**
     * Fetch exchange rates.
     *
     * @param parameters the parameters
     * @return the call
     */
    @POST("/commonXwalletApi/api/v1/rate/searchExchangeRateDateBySymbolId")
    Call<DataResponse<HashMap<String, RateModel>>> fetchExchangeRates(@Body RequestParameters parameters);

    /**
     * Fetch exchange unit details.
     *
     * @param parameters the parameters
     * @return the call
     */
    @POST("/commonXwalletApi/api/v1/rate/searchExchangeUnitDetailsBySymbol")
    Call<DataResponse<Map<String, RankModel>>> fetchExchangeUnitDetails(@Body RequestParameters parameters);

}
