/*
 * Builds request bodies for the two exchange-rate endpoints and returns unexecuted Retrofit calls,
 * leaving the caller to run them. One shared instance is created on the first getInstance call.
 * Each request gets a freshly obtained service from HttpFactory.
 */
package com.ralvovel.functionx.http.fx;

import android.text.TextUtils;

import app.helper.RateSymbolStore;

import com.ralvovel.account.model.RankModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.HttpFactory;
import com.ralvovel.common.http.RequestParameters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 用于访问json服务器，用于处理各种业务
 *
 * @function singleton pattern
 */
public class ExchangeRateRepository {
    /**
     * The constant instance.
     */
    private static ExchangeRateRepository instance;

    public static ExchangeRateRepository getInstance() {
        if (instance == null) {
            instance = new ExchangeRateRepository();
        }
        return instance;
    }


    /**
     * Fetch rates.
     *
     * @param fromSymbolIds the from symbol ids
     * @return the call
     */
    public Call<DataResponse<HashMap<String, RateModel>>> fetchRates(final List<String> fromSymbolIds) {
        RequestParameters requestParameters = new RequestParameters();
        // Symbol ids are comma-joined and upper-cased, so ["btc", "eth"] is sent as "BTC,ETH". The
        // target currency comes from RateSymbolStore, and unitType is fixed at 0.
        requestParameters.put("fromSymbolId", TextUtils.join(",", fromSymbolIds).toUpperCase());
        requestParameters.put("toSymbolId", RateSymbolStore.getInstance().getRateSymbolId());
        requestParameters.put("unitType", 0);
        return getApi().fetchExchangeRates(requestParameters);
    }

    public Call<DataResponse<Map<String, RankModel>>> fetchUnitDetails(final List<String> fromSymbolIds) {
        RequestParameters requestParameters = new RequestParameters();
        // Unlike fetchRates, the joined ids keep their original case and no target currency is
        // sent.
        requestParameters.put("fromSymbolId", TextUtils.join(",", fromSymbolIds));
        return getApi().fetchExchangeUnitDetails(requestParameters);
    }

    /**
     * Gets api.
     *
     * @return the api
     */
    public ExchangeRateApi getApi() {
        return HttpFactory.getInstance().getRetrofitService(ExchangeRateApi.class);
    }
}
