package ru.telvolin.support_chat

class ConfigCollector(
    private val configRepository: ChatApi,
) : ChatProcessor<CommonMessageEntity?, Void?> {

    override suspend fun process(message: CommonMessageEntity?): Void? {
        throw NullPointerException()
    }
}
