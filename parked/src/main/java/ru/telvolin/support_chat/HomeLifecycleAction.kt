package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** While the home view lives: carries out the view model's navigation actions and shows the unread counter on the chat cell. */
class HomeLifecycleAction(private val fragment: ChatHomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.unreadCounter.collect { count ->
                fragment.router?.let { it.counter = count; it.notifyDataSetChanged() }
            }
        }
        fragment.collectSupportEvents()
    }
}
