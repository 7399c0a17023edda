/*
 * A ChatProcessor whose process call throws NullPointerException for any input.
 */
package ru.telvolin.support_chat

class StubChatTask(chatRepository: ChatRepository) : ChatProcessor<Any?, Any?> {

    override suspend fun process(param: Any?): Any? {
        throw NullPointerException()
    }
}
