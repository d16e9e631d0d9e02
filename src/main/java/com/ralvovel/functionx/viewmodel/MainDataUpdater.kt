package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.Coin

class MainDataUpdater(
    private val coin: Coin?,
    private val model: WalletServiceViewModel
) {
    /**
     * Posts only when the update reports a change.
     */
    suspend fun run() {
        val z = if (coin == null) {
            // Posts when any coin's models changed; every coin is still updated.
            var updated = false
            for (c in Coin.values()) {
                updated = model.updateCoinModels(c, model.buildMainCoinModels(c)) || updated
            }
            updated
        } else {
            model.updateCoinModels(coin, model.buildMainCoinModels(coin))
        }
        if (z) {
            // Events fire before the LiveData post, and both receive the same list reference.
            // emit waits for room in the flow's buffer, where tryEmit would drop the event.
            model._mainCoinFlow.emit(model.mainCoinModels)
            model.mainCoinModelsLiveData.postValue(model.mainCoinModels)
        }
    }
}
