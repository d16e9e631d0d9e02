/*
 * Drops any error from the Boolean scan flow without emitting, so TasksRun2Collector never
 * receives it.
 */
package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class TasksRun2ErrorHandler :
    FlowExceptionHandlerSuspend<Boolean> {
    override suspend fun FlowCollector<Boolean>.invoke(cause: Throwable) {
        // Errors are ignored
    }
}
