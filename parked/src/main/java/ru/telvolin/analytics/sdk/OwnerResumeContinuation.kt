/*
 * Resume hook for suspended EventProcessor3.process calls. On resume it stores the incoming
 * result, marks label, and calls process again with the owner and itself, so the fields here carry
 * state from the suspension to the re-entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.analytics.sdk

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerResumeContinuation(
    private val owner: EventProcessor3,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var savedProcessor: EventProcessor3? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label = this.label or Int.MIN_VALUE
        return EventProcessor3.process(owner, this)
    }
}
