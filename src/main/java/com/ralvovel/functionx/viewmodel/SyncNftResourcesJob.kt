/*
 * Runs the repository's NFT resource sync on the IO dispatcher and passes its signals to
 * SyncNftResourcesCollector.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class SyncNftResourcesJob(private val viewModel: WalletServiceViewModel) {
    suspend operator fun invoke() {
        viewModel.repository.syncNftResources().flowOn(Dispatchers.IO)
            .catch({
                // On error the flag is cleared here and one Unit still reaches the collector.
                viewModel.nftResourcesSyncing = false
                emit(Unit)
            })
            .collect(
                SyncNftResourcesCollector(viewModel)
            )
    }
}
