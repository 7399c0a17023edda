@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the suspended state of MessageSyncer.sync between resumptions.
class SyncMessagesContinuation(
    val owner: MessageSyncer,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    /**
     * Records the outcome, then re-enters sync with this object, which carries the suspension
     * point in label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended sync.
        label = label or Int.MIN_VALUE
        return owner.sync(this)
    }
}
