/*
 * Loads locally stored NFT data on the IO dispatcher and posts each list to the view model's
 * LiveData.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class LocalNftLoader(private val model: WalletServiceViewModel) {
    suspend fun run() {
        // The empty catch ends the flow quietly on any upstream error; lists posted before the
        // error stay.
        model.repository.getLocalNftData().flowOn(Dispatchers.IO).catch {}.collect(
            NftListCollector(model)
        )
    }
}
