package ru.telvolin.support_chat

/**
 * start() only calls refreshChat on the view model's clearBotButtonsUseCase.
 */
class ViewModelStartLambda(private val viewModel: ChatViewModel) {
    suspend fun start() {
        viewModel.clearBotButtonsUseCase.refreshChat()
    }
}
