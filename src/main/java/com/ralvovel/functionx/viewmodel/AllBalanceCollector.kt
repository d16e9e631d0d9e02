/*
 * Collects a coin flow and starts the view model's main data update for each coin emitted.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.Coin
import kotlinx.coroutines.flow.FlowCollector

internal class AllBalanceCollector(val viewModel: WalletServiceViewModel) : FlowCollector<Coin> {
    override suspend fun emit(value: Coin) {
        viewModel.startMainDataUpdate(value)
    }
}
