package ru.telvolin.support_chat

class CheckUnreadMessagesCounterUseCase(
    @JvmField
    val unreadMessagesCounterRepository: ChatMarker3
) : ChatProcessor<Unit, Unit> {

    // Проверка счётчика непрочитанных сообщений ничего не делает.
    override suspend fun process(param: Unit) {
    }
}
