package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class ItemSelectionHandler(private val viewHolder: ChatFragment) : Function1<Pair<ChatItem, Boolean>, Unit> {
    override fun invoke(pair: Pair<ChatItem, Boolean>) {
        val viewModel = viewHolder.viewModel
        val message = pair.first
        // True resends the item id through SendUndeliveredMessageTask; false only emits
        // EmptyCeSingleton as a one-shot event.
        when (pair.second) {
            true -> launchSafely(
                viewModel,
                SendUndeliveredMessageTask(viewModel, message.id, null) as (suspend CoroutineScope.() -> Unit),
            )
            false -> viewModel.oneShotEvents.tryEmit(EmptyCeSingleton.INSTANCE)
        }
    }
}
