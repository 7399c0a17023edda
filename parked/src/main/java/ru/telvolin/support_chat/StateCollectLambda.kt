package ru.telvolin.support_chat

/** Подписка на доставленные текстовые сообщения. */
class StateCollectLambda(private val viewModel: ChatViewModel) {
    /** Слушаем внешние события отправки сообщений для UI. */
    suspend operator fun invoke() {
        (viewModel.watchDeliveredTextMessageUseCase.repository as ChatRepository).deliveredMessagesFlow
            .collect(SendMessageSuccessCollector(viewModel))
    }
}
