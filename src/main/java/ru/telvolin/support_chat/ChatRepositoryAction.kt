package ru.telvolin.support_chat

import kotlinx.coroutines.flow.StateFlow

/**
 * Takes no input and gives the operator's status (the connection's operator-presence flag).
 */
class ChatRepositoryAction(private val chatRepository: ChatRepository) : UnitAction {
    override fun onUnit(value: kotlin.Unit): Any = watch()

    @Suppress("UNCHECKED_CAST")
    fun watch(): StateFlow<Boolean> = chatRepository.chatNetworkSource.getUnreadState() as StateFlow<Boolean>
}
