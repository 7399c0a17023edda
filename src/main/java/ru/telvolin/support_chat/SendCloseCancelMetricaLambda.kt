/*
 * Suspending action that sends the TapCloseAppealCancel event through the owner's
 * supportAppMetrica and does nothing else.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class SendCloseCancelMetricaLambda(
    private val owner: AnalyticsOwnerTwo
) {
    suspend operator fun invoke() {
        with(owner) {
            supportAppMetrica.sendEvent(ChatMetricaEvent.TapCloseAppealCancel)
        }
    }

}
