/*
 * Sends the TapCopyAppealNumber analytics event through the owner's supportAppMetrica, suspending
 * until sendEvent returns.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class CopyAppealNumberLambda(private val owner: AnalyticsOwnerTwo) {
    suspend fun invoke() {
        owner.supportAppMetrica.sendEvent(ChatMetricaEvent.TapCopyAppealNumber)
    }
}
