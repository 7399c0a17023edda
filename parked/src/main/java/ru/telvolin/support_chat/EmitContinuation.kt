/*
 * Holds the suspended state of PairUnwrappingCollector.emit: each resume records the Result and
 * calls emit again, passing this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

class EmitContinuation (
    val owner: PairUnwrappingCollector,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: Any? = null
    /**
     * OR-ing in Int.MIN_VALUE turns 1 into -2147483647.
     */
    var label = 0
    override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): Any? {
        this.result = result
        // Flag the state machine as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
