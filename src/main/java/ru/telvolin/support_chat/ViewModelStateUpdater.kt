package ru.telvolin.support_chat

import kotlinx.coroutines.flow.update

class ViewModelStateUpdater(val chatFragment: ChatFragment) : Function1<Int, Unit> {

    /**
     * Replaces the unread count outright and ignores the previous value.
     */
    override fun invoke(unreadCnt: Int) {
        chatFragment.viewModel.unreadCount.update { unreadCnt }
    }
}
