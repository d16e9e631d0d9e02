/*
 * Queues a scan request for each distinct stored address on each coin's node chain type, with the
 * addresses of each chain handled in sorted order.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.account.WalletDaoManager
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin

class ScanAllCoinTask(private val model: WalletServiceViewModel) {
    fun run() {
        for (coin in Coin.values()) {
            val nodeChainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
            val addressModelForChainType = WalletDaoManager.getInstance().getAddressModelForChainType(nodeChainType)
            // Duplicate addresses collapse and the rest sort in string order, so ["b", "a", "b"]
            // queues "a" then "b".
            val addresses = addressModelForChainType.map { model1 -> model1.address }.toSet().toSortedSet()
            if (addresses.isNotEmpty()) {
                for (address in addresses) {
                    model.addScanCoin(nodeChainType, address)
                }
            }
        }
    }
}
