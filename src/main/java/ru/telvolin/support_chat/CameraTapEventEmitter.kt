/*
 * Coroutine body that records a send-from-camera tap. invoke starts emit in the caller's
 * continuation, and emit sends the SendFromCameraTap analytics event before putting
 * EmptyCeSingleton on the view model's oneShotEvents, so the analytics event is already sent even
 * if that emit suspends or is cancelled.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class CameraTapEventEmitter(private val viewModel: ChatViewModel) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { emit() }.startCoroutineUninterceptedOrReturn(continuation)

    internal suspend fun emit() {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.SendFromCameraTap)
        viewModel.oneShotEvents.emit(EmptyCeSingleton.INSTANCE)
    }
}
