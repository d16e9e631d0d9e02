/*
 * Feeds each asset model the collected flow emits into the view model's merge, one value at a
 * time.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.functionx.model.CoinAssetModel
import kotlinx.coroutines.flow.FlowCollector

class AllAssetDataCollector(private val model: WalletServiceViewModel) : FlowCollector<CoinAssetModel> {
    override suspend fun emit(value: CoinAssetModel) {
        model.mergeAssetData(value)
    }
}
