/*
 * Holds the resume state for DemoSupportChat.sendVideo. Its fields carry the chat, an
 * OperatorImageEvent and a state index between suspensions. invokeSuspend stores the result, sets
 * the sign bit of stateFlags and calls sendVideo again with a null event and file.
 */
package ru.telvolin.support_chat

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MySuspendContinuation(
    private val owner: DemoSupportChat,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var target: DemoSupportChat? = null
    var stateSource: OperatorImageEvent? = null
    var stateIndex: Int = 0
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return owner.sendVideo(null as OperatorImageEvent?, null as File?, this)
    }
}
