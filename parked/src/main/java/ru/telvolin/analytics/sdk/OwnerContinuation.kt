/*
 * Extends the coroutine library's internal ContinuationImpl, which the suppressed visibility
 * errors allow, to keep a suspended processEvent's result and label; resuming stores the result,
 * sets label's sign bit and re-enters processEvent with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.analytics.sdk

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending [EventProcessor3.processEvent].
 */
internal class OwnerContinuation(
    private val source: EventProcessor3,
    continuation: Continuation<Any?>?
) : ContinuationImpl(
    continuation
) {
    var handler: EventProcessor3? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return source.processEvent(this)
    }
}
