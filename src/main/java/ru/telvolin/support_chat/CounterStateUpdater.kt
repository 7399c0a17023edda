/*
 * Overwrites the view model's unreadCount with the given count, ignoring its previous value.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.update

class CounterStateUpdater(private val viewHolder: ChatFragment) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        viewHolder.viewModel.unreadCount.update { count }
    }
}
