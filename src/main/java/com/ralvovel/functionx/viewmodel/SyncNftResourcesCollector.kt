/*
 * On each signal, clears nftResourcesSyncing and then reloads local NFT data from the view model.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class SyncNftResourcesCollector(private val viewModel: WalletServiceViewModel) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.nftResourcesSyncing = false
        viewModel.getLocalNftData()
    }
}
