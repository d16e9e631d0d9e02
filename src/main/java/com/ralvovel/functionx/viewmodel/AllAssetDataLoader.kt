/*
 * Runs the repository's all-asset merge flow upstream on the IO dispatcher and hands each emitted
 * model to AllAssetDataCollector for merging.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class AllAssetDataLoader(private val model: WalletServiceViewModel) {
    suspend fun run() {
        model.repository.mergeAllAssetData().flowOn(Dispatchers.IO).collect(
            AllAssetDataCollector(model)
        )
    }
}
