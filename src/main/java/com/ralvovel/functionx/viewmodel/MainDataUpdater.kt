package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.Coin

class MainDataUpdater(
    private val coin: Coin?,
    private val model: WalletServiceViewModel
) {
    /**
     * Posts only when the update reports a change.
     */
    fun run() {
        val z = if (coin == null) {
            // Each coin's result replaces the previous one; the last coin decides
            var updated = true
            // Every coin is still updated even if a later result discards earlier ones; for
            // example, true, true, false posts nothing.
            for (c in Coin.values()) {
                updated = model.updateCoinModels(c, model.buildMainCoinModels(c))
            }
            updated
        } else {
            model.updateCoinModels(coin, model.buildMainCoinModels(coin))
        }
        if (z) {
            // Events fire before the LiveData post, and both receive the same list reference.
            model._mainCoinFlow.tryEmit(model.mainCoinModels)
            model.mainCoinModelsLiveData.postValue(model.mainCoinModels)
        }
    }
}
