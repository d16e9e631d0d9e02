/*
 * Builds and caches a Retrofit BitcoinClient for the URL that FunctionxNodeConfig holds for
 * Coin.BITCOIN. The cached client and the URL it was built for live in static fields shared by
 * every caller.
 */
package com.ralvovel.core.bitcoin.service;

import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.http.ChainOkHttpClientConfig;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class BitcoinService {
    private static BitcoinClient bitcoinClient;
    private static Retrofit.Builder retrofitBuilder;
    private static String bitcoinUrl;

    /**
     * The client of the node chosen for Bitcoin, made anew when another node is chosen.
     */
    public static BitcoinClient getFunctionxClient() {
        String url = FunctionxNodeConfig.getInstance().getNodeConfig(Coin.BITCOIN).getUrl();
        // The URL is read on every call, and the client is rebuilt only when none exists or the
        // URL has changed. For example, switching from node A to node B rebuilds the client once,
        // and later calls that still see B return the cached client.
        if (bitcoinClient == null || !url.equals(bitcoinUrl)) {
            bitcoinUrl = url;
            OkHttpClient okHttpClient = ChainOkHttpClientConfig.getOkHttpClient();
            // The one shared builder is reused, so each rebuild overwrites its earlier base URL
            // and HTTP client.
            Retrofit.Builder retrofitBuilder2 = getRetrofitBuilder();
            retrofitBuilder2.baseUrl(url);
            retrofitBuilder2.client(okHttpClient);
            bitcoinClient = retrofitBuilder2.build().create(BitcoinClient.class);
        }
        return bitcoinClient;
    }

    private static Retrofit.Builder getRetrofitBuilder() {
        // The builder is created lazily, and the Gson converter is added only at creation, so
        // repeated rebuilds never register it twice.
        if (retrofitBuilder == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            retrofitBuilder = builder;
            builder.addConverterFactory(GsonConverterFactory.create());
        }
        return retrofitBuilder;
    }
}
