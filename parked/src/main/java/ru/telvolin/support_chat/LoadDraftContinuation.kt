@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the suspended state of CannedRepository.getStandardAnswers between resumptions.
class LoadDraftContinuation(
    val networkApi: CannedRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    /**
     * Stores the outcome, then calls getStandardAnswers again with this object, which holds the
     * suspension point in label and the resumed result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended load.
        label = label or Int.MIN_VALUE
        return networkApi.getStandardAnswers(this)
    }
}
