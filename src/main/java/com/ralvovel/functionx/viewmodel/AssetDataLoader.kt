/*
 * Merges one asset model through the repository on the IO dispatcher and starts a main data update
 * on each emission. It then asks for a balance update for every address listed in that model.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.model.CoinAssetModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class AssetDataLoader(
    private val model: WalletServiceViewModel,
    private val assetModel: CoinAssetModel
) {
    suspend fun run() {
        // collect returns only when the merge flow completes, so balance updates begin after the
        // merge ends.
        model.repository.mergeAssetData(assetModel).flowOn(Dispatchers.IO).collect(
            AssetDataCollector(model)
        )
        // Map keys are chain type ids stored as strings
        for ((key, value) in assetModel.assetMap) {
            // A key that is not a decimal integer makes toInt throw, which stops the loop.
            val chainType = ServiceChainType.getChainType(key.toInt())
            // A null address list for a chain is skipped.
            value?.forEach { addressAsset ->
                model.upDataCoinBalance(chainType.coin, addressAsset.address)
            }
        }
    }
}
