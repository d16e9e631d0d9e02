package com.ralvovel.core.bitcoin.service;

import com.ralvovel.core.bitcoin.model.BitcoinBalanceModel;
import com.ralvovel.core.bitcoin.model.BitcoinBlockTxModel;
import com.ralvovel.core.bitcoin.model.BitcoinResultModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit API of the Bitcoin node that BitcoinService builds.
 */
public interface BitcoinClient {

    /**
     * The address's balances; with unspentOnly, txrefs lists only its unspent outputs.
     */
    @GET("addrs/{address}")
    Call<BitcoinBalanceModel> getAddress(@Path("address") String address, @Query("unspentOnly") boolean unspentOnly);

    /**
     * The transaction's block and confirmations; block_height is -1 while it waits in the mempool.
     */
    @GET("txs/{hash}")
    Call<BitcoinBlockTxModel> getTx(@Path("hash") String hash);

    /**
     * Broadcasts a signed transaction, {"tx": hex}; the answer holds its hash, or an error.
     */
    @POST("txs/push")
    Call<BitcoinResultModel> pushTx(@Body Map<String, String> body);
}
