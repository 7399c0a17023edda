/*
 * Wraps a ChatRepository: sync() delegates to performOnIo, while process throws
 * NullPointerException for every event.
 */
package ru.telvolin.support_chat

class ChatSyncCollector(private val chatRepository: ChatRepository) : ChatProcessor<Any?, Unit> {
    suspend fun sync() {
        (chatRepository as ChatRepository).performOnIo()
    }

    override suspend fun process(event: Any?) {
        throw NullPointerException()
    }
}
