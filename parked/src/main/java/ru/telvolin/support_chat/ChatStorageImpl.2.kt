package ru.telvolin.support_chat

/**
 * Has no body, so every ChatStorage member it offers comes from interface defaults.
 */
class ChatStorageImpl(
    private val chatLocalSource: ChatLocalSource,
    private val dispatchers: DispatchersBundle
) : ChatStorage
