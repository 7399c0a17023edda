/*
 * When invoked, sends the camera permission dialog tap event through the view model's analytics
 * sender.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class SendCameraPermissionTapEvent(
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.TapAccessPermissionCameraDialog)
    }
}
