/*
 * Reports a text-field tap to analytics through the view model's metrica sender.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class TextFieldTapTrack(private val viewModel: ChatViewModel) {

    suspend fun track() {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.TextFieldTap)
    }
}
