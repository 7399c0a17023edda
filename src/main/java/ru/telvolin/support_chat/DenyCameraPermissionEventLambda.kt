/*
 * Sends the camera-permission denial tap as an analytics event through the owning ChatViewModel's
 * supportAppMetrica.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class DenyCameraPermissionEventLambda(
    val owner: ChatViewModel
) {

    suspend operator fun invoke() {
        owner.supportAppMetrica.sendEvent(ChatMetricaEvent.TapDenyPermissionCameraDialog)
    }

}
