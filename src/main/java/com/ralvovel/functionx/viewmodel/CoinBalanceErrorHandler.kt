/*
 * Replaces any flow error with a single Unit, so collectors react as on success.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class CoinBalanceErrorHandler :
    FlowExceptionHandlerSuspend<Unit> {
    override suspend fun FlowCollector<Unit>.invoke(cause: Throwable) {
        this.emit(Unit)
    }
}
