/*
 * A ChatProcessor whose process throws NullPointerException for every event.
 */
package ru.telvolin.support_chat

class EmptyChatSyncCollector(chatRepository: ChatRepository) : ChatProcessor<Any?, Unit> {
    override suspend fun process(event: Any?) {
        throw NullPointerException()
    }
}
