/*
 * Logs a start attempt, then suspends while the view model starts the chat, passing on the restart
 * flag given at construction.
 */
package ru.telvolin.support_chat

class ChatStartCoroutine(
    private val viewModel: ChatViewModel,
    private val forceRestart: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.logger?.d(message = "Trying to start chat", tag = "ChatFragmentViewModel")
        viewModel.startChatInternal(forceRestart)
    }
}
