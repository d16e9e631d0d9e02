/*
 * Starts a main data update with a null coin each time the collected flow emits.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class AssetDataCollector(private val model: WalletServiceViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.startMainDataUpdate(null)
    }
}
