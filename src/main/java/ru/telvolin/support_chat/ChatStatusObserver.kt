package ru.telvolin.support_chat

/** Hands each chat status to the view model's ChatStatusCollector, in the view model's scope. */
class ChatStatusObserver(private val fragment: ChatFragment) : (ChatStatus) -> Unit {
    override fun invoke(status: ChatStatus) {
        val viewModel = fragment.viewModel
        viewModel.launchInViewModel { ChatStatusCollector(viewModel).emit(status) }
    }
}
