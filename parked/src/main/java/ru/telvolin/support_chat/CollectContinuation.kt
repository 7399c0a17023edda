/*
 * Holds the suspended state of ChatSyncInteractor.syncChat: each resume records the incoming
 * Result and calls syncChat again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

class CollectContinuation (
    val owner: ChatSyncInteractor,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: Any? = null
    /**
     * With the sign bit set, a label of 2 becomes -2147483646, which marks the call as resumed.
     */
    var label = 0
    override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): Any? {
        this.result = result
        // Flag the state machine as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        return owner.syncChat(null, this)
    }
}
