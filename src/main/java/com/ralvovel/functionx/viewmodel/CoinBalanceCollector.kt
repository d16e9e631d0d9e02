/*
 * Turns each Unit signal from a flow into a main data update for the coin fixed at construction.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.Coin
import kotlinx.coroutines.flow.FlowCollector

internal class CoinBalanceCollector(
    private val viewModel: WalletServiceViewModel,
    val coin: Coin
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.startMainDataUpdate(coin)
    }
}
