/*
 * Resumes a suspended MappedStateFlow.collect: the resumed result is stored and collect is called
 * again with this continuation, which carries its saved label.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for resuming MappedStateFlow.collect.
class CollectContinuation2(
    private val flow: MappedStateFlow,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags a resume.
        this.label = this.label or Integer.MIN_VALUE
        return this.flow.collect(null, this)
    }
}
