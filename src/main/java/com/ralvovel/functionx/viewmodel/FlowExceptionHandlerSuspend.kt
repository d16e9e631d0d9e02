package com.ralvovel.functionx.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow.catch handler written as a class: the handling is an extension on the collector.
 */
interface FlowExceptionHandlerSuspend<T> {
    suspend fun FlowCollector<T>.invoke(cause: Throwable)
}

/**
 * The handler in the form Flow.catch takes.
 */
fun <T> FlowExceptionHandlerSuspend<T>.asCatch(): suspend FlowCollector<T>.(Throwable) -> Unit =
    { cause -> with(this@asCatch) { invoke(cause) } }
