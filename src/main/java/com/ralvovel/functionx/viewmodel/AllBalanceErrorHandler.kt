/*
 * Drops any error from the coin flow without emitting, so collection ends quietly.
 */
package com.ralvovel.functionx.viewmodel

import com.ralvovel.core.coin.Coin
import kotlinx.coroutines.flow.FlowCollector

internal class AllBalanceErrorHandler :
    FlowExceptionHandlerSuspend<Coin> {
    override suspend fun FlowCollector<Coin>.invoke(cause: Throwable) {
        // Errors are ignored
    }
}
