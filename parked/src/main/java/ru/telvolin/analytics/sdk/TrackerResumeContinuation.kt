/*
 * Holds the suspended state of EventProcessor3.resumeTracking (a tracker, the last result and a
 * label) and re-enters that function whenever this continuation is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.analytics.sdk

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of the suspending [EventProcessor3.resumeTracking] call.
 */
internal class TrackerResumeContinuation(
    private val outerTracker: EventProcessor3,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var tracker: EventProcessor3? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label before re-entering and leaves the lower bits unchanged.
        label = label or Int.MIN_VALUE
        return EventProcessor3.resumeTracking(this.outerTracker, this)
    }
}
