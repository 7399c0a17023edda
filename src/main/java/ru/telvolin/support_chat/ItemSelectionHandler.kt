package ru.telvolin.support_chat

class ItemSelectionHandler(private val viewHolder: ChatFragment) : Function1<Pair<ChatItem, Boolean>, Unit> {
    override fun invoke(pair: Pair<ChatItem, Boolean>) {
        val viewModel = viewHolder.viewModel
        val message = pair.first
        // True resends the item id through UndeliveredMessageSender; false only emits
        // EmptyCeSingleton as a one-shot event.
        when (pair.second) {
            true -> viewModel.launchInViewModel { UndeliveredMessageSender(viewModel, message.id).send() }
            false -> viewModel.oneShotEvents.tryEmit(EmptyCeSingleton.INSTANCE)
        }
    }
}
