/*
 * When invoked, sends the send-message button tap event through the view model's analytics sender.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class SendMessageTapEvent(
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.SendMessageButtonTap)
    }
}
