package ru.telvolin.support_chat

class StubChatTask(chatRepository: ChatEvent) : ChatProcessor {

    override suspend fun process(param: Any?): Any? {
        throw NullPointerException()
    }
}
