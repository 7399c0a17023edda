/*
 * Holds the resume state for HistoryNetworkApi.loadHistory, keeping the service and the OkHttp
 * Request between suspensions. invokeSuspend stores the result, sets the sign bit of stateIndex
 * and calls loadHistory again with a null argument and this continuation.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okhttp3.Request

class RequestSuspendContinuation(
    private val owner: HistoryNetworkApi,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var service: HistoryNetworkApi? = null
    var request: Request? = null
    var result: Any? = null
    var stateIndex: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateIndex = stateIndex or Int.MIN_VALUE
        return owner.loadHistory(null, this)
    }
}
