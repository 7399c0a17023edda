/*
 * Sends the TapPhoneNumber event through the owner's metrics each time track is called.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class TapPhoneNumberTracker(private val owner: EventViewModel) {

    internal suspend fun track() {
        owner.metrics.sendEvent(ChatMetricaEvent.TapPhoneNumber)
    }
}
