/*
 * Answers a unit request with the chat's unread state, taken from the repository's network source.
 */
package ru.telvolin.support_chat

class ChatRepositoryHandler(private val chatRepository: ChatRepository) : UnitAction {
    override fun onUnit(params: Unit) = (chatRepository as ChatRepository).chatNetworkSource.getUnreadState()
}
