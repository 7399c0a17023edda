package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** Reports a tap on "go to chat" of the appeals' generic error screen. */
class TapGenericErrorAnalyticsCoroutine(
    private val viewModel: AppealsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.TapGenericErrorGoToChatAppeals)
    }
}
