/*
 * Emits one Unit to the given collector, then clears the NFT syncing flag.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NftSyncErrorHandler(private val model: WalletServiceViewModel) {
    suspend fun handle(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
        model.setNftResourcesSyncing(false)
    }
}
