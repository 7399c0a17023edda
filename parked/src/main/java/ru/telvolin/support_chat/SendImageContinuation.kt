@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the suspended state of ImageSender.send between resumptions.
class SendImageContinuation(
    val owner: ImageSender,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var savedParams: Any? = null
    var savedValue: Any? = null
    var savedUpload: ImageUpload? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    /**
     * Stores the outcome, then re-enters send with null params, so send must take its arguments
     * from the saved fields.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended send.
        label = label or Int.MIN_VALUE
        return owner.send(null, this)
    }
}
