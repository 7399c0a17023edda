/*
 * Carries MessageDaoHelper.insertMessage across suspensions: each resume stores the Result and
 * calls insertMessage again with three null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

class LoadStateContinuation(
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    /**
     * Kept here so that they survive a suspension point and can be read back once the call
     * resumes.
     */
    var state: ChatStateListener? = null
    var token: OperatorImageMessageEntity? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): Any? {
        this.result = result
        // Flag the state machine as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        return MessageDaoHelper.insertMessage(null, null, null, this)
    }
}
