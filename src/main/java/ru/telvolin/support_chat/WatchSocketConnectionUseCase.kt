package ru.telvolin.support_chat

import kotlinx.coroutines.flow.StateFlow

class WatchSocketConnectionUseCase(
    private val chatRepository: ChatRepository
) : UnitAction {

    override fun onUnit(value: Unit): StateFlow<SocketState> = watch()

    /** The chat socket's state, as the socket itself updates it. */
    fun watch(): StateFlow<SocketState> = chatRepository.chatNetworkSource.state
}
