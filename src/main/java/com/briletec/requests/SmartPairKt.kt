/*
 * Starts two IO coroutines in the receiving scope for one request. One runs a cache copy, if
 * smartCopy returns one, and the other runs the request itself. Both are returned as a SmartPair,
 * so callers can await each result separately.
 */
@file:JvmName("SmartPairKt")

package com.briletec.requests

import com.briletec.requests.callbacks.RequestCallback
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Reified.
 * @see [Request.call]
 */
inline fun <reified T> CoroutineScope.smart(request: Request, callback: RequestCallback?)
        : SmartPair<T> {

    // A null copy starts no cache coroutine, so SmartPair.cached is null and awaitCache returns
    // null.
    val requestCacheCopy = request.smartCopy()

    val cachedRequest = requestCacheCopy?.let {
        this.async(Dispatchers.IO) {
            it.call<T>(callback)
        }
    }
    val requestedRequest = this.async(Dispatchers.IO) { request.call<T>(callback) }

    return SmartPair(cachedRequest, requestedRequest)
}

/**
 * Non-reified.
 * @param [dataType] - type of received data.
 * @see [Request.call]
 */
fun <T> CoroutineScope.smart(request: Request,
                             dataType: Type,
                             callback: RequestCallback?): SmartPair<T> {

    val requestCacheCopy = request.smartCopy()

    val cachedRequest = requestCacheCopy?.let {
        this.async(Dispatchers.IO) {
            it.call<T>(callback, dataType)
        }
    }
    // Both async blocks start at once and run concurrently; only dataType distinguishes this
    // variant from the reified one.
    val requestedRequest = this.async(Dispatchers.IO) { request.call<T>(callback, dataType) }

    return SmartPair(cachedRequest, requestedRequest)
}
