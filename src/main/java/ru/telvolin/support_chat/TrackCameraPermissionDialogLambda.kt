/*
 * Builds a coroutine block that sends TapAccessSecondaryPermissionCameraDialog through
 * viewModel.supportAppMetrica when the block runs.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal fun trackCameraPermissionDialog(viewModel: ChatViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.TapAccessSecondaryPermissionCameraDialog) }
