/*
 * Hands one scan request to the view model's scan queue through a suspending send.
 */
package com.ralvovel.functionx.viewmodel

class AddScanCoinSender(private val model: WalletServiceViewModel, private val scanCoinData: WalletServiceViewModel.ScanCoinData) {
    suspend fun run() {
        model.scanQueue.send(scanCoinData)
    }
}
