/*
 * Only when given true, launches a typing status send in the chat fragment's view model; false is
 * ignored.
 */
package ru.telvolin.support_chat

class BooleanViewModelCallback(private val host: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(hasInput: Boolean) {
        if (hasInput) {
            val viewModel = host.viewModel
            viewModel.launchInViewModel { TypingStatusSender(viewModel = viewModel).send() }
        }
    }
}
