/*
 * Carries a ChatViewModel.SendFilesFromDevice call across suspensions: on resume it records the
 * Result and calls that function again with itself and its owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

class IterateMessagesContinuation(
    val owner: ChatViewModel,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    /**
     * Iterator and current item survive each suspension, so the loop over ResultWrapper values
     * continues from where it stopped.
     */
    var source: ChatViewModel? = null
    var iterator: Iterator<ResultWrapper>? = null
    var item: ResultWrapper? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): Any? {
        this.result = result
        // Flag the state machine as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        // The owner goes last here, because SendFilesFromDevice is reached through ChatViewModel
        // and not through an instance.
        return ChatViewModel.SendFilesFromDevice(null, this, owner)
    }
}
