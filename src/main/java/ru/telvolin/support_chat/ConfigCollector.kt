package ru.telvolin.support_chat

class ConfigCollector(
    private val configRepository: ChatApi,
) : ChatProcessor<CommonMessageEntity?, Void?> {

    override suspend fun process(message: CommonMessageEntity?): Void? {
        throw NullPointerException()
    }

    /** The support config repository this use case reads. */
    internal val repository: ChatApi get() = configRepository
}
