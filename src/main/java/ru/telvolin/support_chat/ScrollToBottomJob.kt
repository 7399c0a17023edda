package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class ScrollToBottomJob(
    private val viewModel: ChatViewModel
) {
    suspend fun invoke() {
        with(viewModel) {
            supportAppMetrica.sendEvent(ChatMetricaEvent.UploadButtonTap)
            // Emits HideKeyboardEvent before LoadingState3; tryEmit never suspends, so an event that
            // cannot be taken is lost.
            oneShotEvents.tryEmit(HideKeyboardEvent)
            oneShotEvents.tryEmit(LoadingState3.INSTANCE)
        }
    }
}
