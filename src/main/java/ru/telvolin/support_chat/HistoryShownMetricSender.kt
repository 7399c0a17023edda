/*
 * Reports ChatMetricaEvent.ShowHistorySuccess through the view model's metrics sender, suspending
 * until the send returns.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class HistoryShownMetricSender(private val viewModel: ChatViewModel) {
    suspend fun send() {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowHistorySuccess)
    }
}
