/*
 * Each invocation sends the TapCloseAppeal event through the view model's supportAppMetrica.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class TrackCloseAppealTapLambda(private val viewModel: ChatViewModel) {

    suspend operator fun invoke() {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.TapCloseAppeal)
    }
}
