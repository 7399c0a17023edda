/*
 * Reports a back-press event through the view model's metrics sender.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class ChatBackPressedSender(private val presenter: ChatViewModel) {
    suspend fun send() {
        presenter.supportAppMetrica.sendEvent(ChatMetricaEvent.ChatBackPressed)
    }
}
