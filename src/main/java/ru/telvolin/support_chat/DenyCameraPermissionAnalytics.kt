/*
 * Sends an analytics event recording that the user denied the secondary camera permission dialog.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal suspend fun DenyCameraPermissionAnalytics(chatViewModel: ChatViewModel) {
    chatViewModel.supportAppMetrica.sendEvent(
        ChatMetricaEvent.TapDenySecondaryPermissionCameraDialog
    )
}
