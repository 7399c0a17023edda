package com.briletec.requests

import kotlinx.coroutines.Deferred

/**
 * Smart Request.
 *
 * Wrapper above two Requests: cached and requested.
 * [awaitCache] returns the data of the cached one, [awaitRequest] the data of the requested one.
 */
class SmartPair<T>(val cached: Deferred<ResponseInfo<T>>?, val requested: Deferred<ResponseInfo<T>>) {

    /**
     * Null when there is no cached request or its response has no data.
     */
    suspend inline fun awaitCache(): T? = cached?.await()?.data
    suspend inline fun awaitRequest(): T? = requested.await().data
}
