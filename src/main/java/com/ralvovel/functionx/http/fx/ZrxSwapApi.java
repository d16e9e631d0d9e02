package com.ralvovel.functionx.http.fx;

import com.ralvovel.common.http.ModuleBaseUrl;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenPrice;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenQuote;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The 0x swap service: the tokens it trades, an indicative price and a firm quote. Plain GET
 * queries (sellToken, buyToken, sellAmount or buyAmount, and for a quote slippagePercentage and
 * takerAddress), answered with plain JSON.
 */
@ModuleBaseUrl(Url = "https://api.0x.org/")
public interface ZrxSwapApi {
    @GET("/swap/v1/tokens")
    Observable<ZrxSwapGetTokenList> getTokenList();

    @GET("/swap/v1/price")
    Observable<ZrxSwapGetSwapTokenToTokenPrice> getPrice(@QueryMap Map<String, String> query);

    @GET("/swap/v1/quote")
    Observable<ZrxSwapGetSwapTokenToTokenQuote> getQuote(@QueryMap Map<String, String> query);
}
