/*
 * Fetches asset information for one address on one chain through a Retrofit service obtained from
 * HttpFactory, and turns that Java callback-style call into a suspend function. Callers share the
 * companion's xwalletService instance, which is created lazily under synchronization.
 */
package com.ralvovel.functionx.http.fx

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.ralvovel.common.http.DataResponse
import com.ralvovel.common.http.HttpFactory
import com.ralvovel.common.http.RequestParameters
import com.ralvovel.functionx.model.CoinAssetModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class XwalletKtService {

    /**
     * Builds the body as a map from chain to an address array, so chain fx with address a1 gives
     * chainToAddressMap = {"fx":["a1"]}. If getAssetInfo returns the suspended marker the
     * coroutine suspends; otherwise its return value is the result.
     */
    suspend fun fetchAssetsByChain(address: String, chain: String): DataResponse<CoinAssetModel> {
        val parameters = RequestParameters()
        val addressArray = JSONArray()
        addressArray.add(address)
        val chainArray = JSONObject()
        chainArray[chain] = addressArray
        parameters.put("chainToAddressMap", chainArray)
        // getAssetInfo is declared in Java with its Continuation, so it is called with this one.
        return suspendCoroutineUninterceptedOrReturn { xwalletClient.getAssetInfo(parameters, it) }
    }

    /**
     * Looked up from HttpFactory on every access rather than stored in a field.
     */
    val xwalletClient: AssetInfoService
        get() = HttpFactory.getInstance().getRetrofitService(AssetInfoService::class.java)

    companion object {
        val xwalletService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            XwalletKtService()
        }
    }
}
