/*
 * Coroutine body, started by invoke in the caller's continuation, that only sends the
 * ShowPermissionCameraDialog analytics event through the view model's supportAppMetrica.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PermissionDialogEventEmitter(private val viewModel: ChatViewModel) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn runs emit directly and returns COROUTINE_SUSPENDED only
     * if emit suspends.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { emit() }.startCoroutineUninterceptedOrReturn(continuation)

    internal suspend fun emit() {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowPermissionCameraDialog)
    }
}
