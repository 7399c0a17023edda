/*
 * Records the gallery send tap, then emits GalleryClick to the view model's one-shot events.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal suspend fun sendFromGalleryTap(viewModel: ChatViewModel) {
    viewModel.supportAppMetrica.sendEvent(ChatMetricaEvent.SendFromGalleryTap)
    viewModel.oneShotEvents.emit(GalleryClick)
}
