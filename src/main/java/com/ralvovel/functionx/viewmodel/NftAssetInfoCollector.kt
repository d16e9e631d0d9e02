/*
 * On each Unit signal, runs the view model's local NFT data load and NFT resource sync, then
 * clears nftAssetInfoRunning.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class NftAssetInfoCollector(private val viewModel: WalletServiceViewModel) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.getLocalNftData()
        viewModel.syncNftResources()
        viewModel.nftAssetInfoRunning = false
    }
}
