package ru.telvolin.support_chat

/**
 * Репозиторий счётчика непрочитанных сообщений.
 */
internal class UnreadMessagesCounterRepository(
    private val unreadMessagesCounterApi: UnreadCountApi
) : ChatDataSource<UnreadCountResponce>
