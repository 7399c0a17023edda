package ru.telvolin.support_chat

/**
 * Репозиторий счётчика непрочитанных сообщений.
 */
class UnreadMessagesCounterRepository(
    private val unreadMessagesCounterApi: UnreadCountApi
) : ChatDataSource
