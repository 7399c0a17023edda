package ru.telvolin.support_chat

// Checks the chat id and launches the matching handler in the view model.
class ChatOpenLambda(
    private val viewModel: ChatViewModel,
    private val chatId: String
) {
    /**
     * An existing file for the chat id picks the opened handler; otherwise the closed handler
     * runs.
     */
    suspend operator fun invoke() {
        if (viewModel.chatFileUtils.checkFileExists(chatId)) {
            viewModel.launchInViewModel {
                ChatOpenedHandler(viewModel, chatId).invoke()
            }
        } else {
            viewModel.launchInViewModel {
                ChatClosedHandler(viewModel, chatId).invoke()
            }
        }
    }
}
