package com.ralvovel.common.http

import kotlin.NoWhenBranchMatchedException

/**
 * Outcome of a request: either [Success] with its data or [Error] with the exception.
 */
sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()

    /**
     * The when needs no else branch because Result is sealed and only has Success and Error.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }

}
