/*
 * Carries ChatDatabaseHandler.saveMessage across suspensions: on resume it stores the Result and
 * calls saveMessage again with three null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

class LoadTokenContinuation(
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    /**
     * These are held across a suspension so that saveMessage can read them back on re-entry.
     */
    var state: ChatActionHandler? = null
    var token: OperatorTextMessageEntity? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): Any? {
        this.result = result
        // Flag the state machine as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        return ChatDatabaseHandler.saveMessage(null, null, null, this)
    }
}
