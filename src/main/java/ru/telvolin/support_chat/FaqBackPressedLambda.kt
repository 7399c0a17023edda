/*
 * Sends the FaqBackPressed event through the owning FaqViewModel's supportAppMetrica, suspending
 * until sendEvent returns.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class FaqBackPressedLambda(private val owner: FaqViewModel) {
    suspend fun invoke() {
        owner.supportAppMetrica.sendEvent(ChatMetricaEvent.FaqBackPressed)
    }
}
