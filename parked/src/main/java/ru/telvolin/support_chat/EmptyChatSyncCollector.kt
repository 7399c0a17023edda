package ru.telvolin.support_chat

class EmptyChatSyncCollector(chatRepository: ChatEvent) : ChatProcessor<Any?> {
    /**
     * Every call throws NullPointerException, whatever the event.
     */
    override suspend fun process(event: Any?) {
        throw NullPointerException()
    }
}
