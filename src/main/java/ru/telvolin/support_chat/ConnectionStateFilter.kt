/*
 * Returns true only when state is SuccessState and count is positive; count 0 with SuccessState
 * gives false.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.Continuation

class ConnectionStateFilter : Function3<Int, ChatError?, Continuation<Boolean>, Any?> {
    override fun invoke(count: Int, state: ChatError?, continuation: Continuation<Boolean>): Any? =
        state == SuccessState.INSTANCE && count > 0
}
