/*
 * Posts every emitted NFT list to the view model's LiveData, which works off the main thread.
 * Quick successive posts may collapse to the latest list.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.account.database.CoinNftModel
import kotlinx.coroutines.flow.FlowCollector

class NftListCollector(private val model: WalletServiceViewModel) : FlowCollector<List<CoinNftModel>> {
    override suspend fun emit(value: List<CoinNftModel>) {
        model.nftDataLiveData.postValue(value)
    }
}
