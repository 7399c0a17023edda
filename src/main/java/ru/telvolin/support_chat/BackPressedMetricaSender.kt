/*
 * Sends the AppealsBackPressed metrics event through the view model's supportAppMetrica and
 * suspends until sendEvent returns.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class BackPressedMetricaSender(
    private val viewModel: AppealsViewModel
) {
    suspend fun sendBackPressed() {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.AppealsBackPressed)
    }
}
