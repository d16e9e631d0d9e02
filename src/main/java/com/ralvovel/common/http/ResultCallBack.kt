package com.ralvovel.common.http

import com.ralvovel.common.http.exception.ServerException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * @param request this [request] is a suspend function that returns a [DataResponse<T>]
 * @return [Flow<Result<T>>] This is a Flow that emits a [Result<T>]
 * */
suspend fun <T : Any> requestFow(request: suspend () -> DataResponse<T>): Flow<Result<T>> {
    return flow {
        // Emits exactly one Result per collection; flowOn runs the request on the IO dispatcher.
        emit(sendRequest(request))
    }.flowOn(Dispatchers.IO)
}

/**
 * @param request this [request] is a suspend function that returns a [DataResponse<T>]
 * @return [Result.Success] with the response data, or [Result.Error] on a failed request
 * */
suspend fun <T : Any> sendRequest(request: suspend () -> DataResponse<T>): Result<T> {
    try {
        val response = request()
        // A 200 code with null data still counts as a failure, carrying the server message and
        // code.
        if (response.code == 200) {
            response.data?.let { body ->
                return Result.Success(body)
            } ?: kotlin.run {
                return Result.Error(ServerException(response.msg, response.code))
            }
        } else {
            return Result.Error(ServerException(response.msg, response.code))
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        exception.printStackTrace()
        return Result.Error(exception)
    }
}
