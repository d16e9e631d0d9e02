package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow.catch handler written as a class: implementations give the handling as an extension on
 * the collector, which catch calls with the failure.
 */
interface FlowExceptionHandlerSuspend<T> : suspend FlowCollector<T>.(Throwable) -> Unit {
    suspend fun FlowCollector<T>.invoke(cause: Throwable)

    override suspend fun invoke(collector: FlowCollector<T>, cause: Throwable) = collector.invoke(cause)
}
