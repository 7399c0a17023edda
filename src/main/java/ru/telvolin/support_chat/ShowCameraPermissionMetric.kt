/*
 * Records in analytics that the secondary camera permission dialog was shown.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class ShowCameraPermissionMetric(private val owner: ChatViewModel) {
    suspend fun show() {
        owner.supportAppMetrica.sendEvent(ChatMetricaEvent.ShowSecondaryPermissionCameraDialog)
    }
}
