/*
 * Keeps a network source and a dispatchers provider, and adds no members itself.
 */
package ru.telvolin.support_chat

class UnreadMessagesCounterRepository2(
    private val unreadMessagesCounterNetworkSource: ChatDataSource,
    private val dispatchersProvider: DispatchersProvider
) : ChatMarker3
