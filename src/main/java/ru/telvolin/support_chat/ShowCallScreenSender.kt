/*
 * Reports that the call screen was shown, through the owner's metrics sender.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class ShowCallScreenSender(private val owner: EventViewModel) {
    suspend fun send() {
        owner.metrics.sendEvent(ChatMetricaEvent.ShowCallScreen)
    }
}
