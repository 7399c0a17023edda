package ru.telvolin.support_chat

internal class UnreadMessagesCounterRepository2(
    private val unreadMessagesCounterNetworkSource: ChatDataSource,
    private val dispatchersProvider: DispatchersProvider
) : UnreadMessagesCounterRepository
