/*
 * Holds the resume state for RoomTransactions.replaceSessionMessages. invokeSuspend stores the
 * result, sets the sign bit of stateIndex and calls replaceSessionMessages again, passing null for
 * every argument except this continuation.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ListSuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: ChatCommand? = null
    var items: List<*>? = null
    var result: Any? = null
    var stateIndex: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateIndex = stateIndex or Int.MIN_VALUE
        return RoomTransactions.replaceSessionMessages(null, null, null, null, this)
    }
}
