/*
 * Suspending block that reports the send-from-files tap to analytics, then emits
 * NoOpCallback.instance on the view model's one-shot events.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class SendFromFilesTapLambda(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.SendFromFilesTap)
        viewModel.oneShotEvents.emit(NoOpCallback.instance)
    }
}
