package ru.telvolin.support_chat

internal class StubChatTask(chatRepository: ChatEvent) : ChatProcessor {

    override suspend fun process(param: Any?): Any? {
        throw NullPointerException()
    }
}
