/*
 * Handles the Boolean outcome of a scan for one address and chain: true marks the scan data
 * SUCCESS, false marks it FAIL. Both paths publish the updated scan data through scanCoinState,
 * reset the coin's oldHashes entry to "[]" and remove the key made of address followed by
 * chainType from blockStates.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.enums.BlockState
import kotlinx.coroutines.flow.FlowCollector

internal class TasksRun2Collector(
    private val scanCoinData: WalletServiceViewModel.ScanCoinData,
    private val viewModel: WalletServiceViewModel
) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            scanCoinData.state = BlockState.SUCCESS
            // The same scanCoinData object is mutated and then republished, so observers receive
            // the new state.
            viewModel.scanCoinState.value = scanCoinData
            viewModel.oldHashes[ServiceChainType.getChainType(scanCoinData.chainType).coin] = "[]"
            // Only success refreshes the balance for this address; failure instead starts the
            // coin's main data update.
            viewModel.upDataCoinBalance(
                ServiceChainType.getChainType(scanCoinData.chainType).coin,
                scanCoinData.address
            )
            viewModel.blockStates.remove(scanCoinData.address + scanCoinData.chainType)
        } else {
            scanCoinData.state = BlockState.FAIL
            viewModel.scanCoinState.value = scanCoinData
            viewModel.blockStates.remove(scanCoinData.address + scanCoinData.chainType)
            viewModel.oldHashes[ServiceChainType.getChainType(scanCoinData.chainType).coin] = "[]"
            viewModel.startMainDataUpdate(ServiceChainType.getChainType(scanCoinData.chainType).coin)
        }
    }
}
