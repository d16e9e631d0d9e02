/*
 * Runs the repository's NFT asset info update on the IO dispatcher and hands its signals to
 * NftAssetInfoCollector.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class NftAssetInfoJob(private val viewModel: WalletServiceViewModel) {
    suspend operator fun invoke() {
        // An error becomes one Unit, so the collector still runs and clears the running flag.
        viewModel.repository.upDataNftAssetInfo().flowOn(Dispatchers.IO).catch {
            emit(Unit)
        }.collect(
            NftAssetInfoCollector(viewModel)
        )
    }
}
