/*
 * A use case whose process call always throws NullPointerException, so it never returns.
 */
package ru.telvolin.support_chat

class ChatRepositoryAction2(
    chatRepository: ChatRepository,
) : SuspendUseCase<Any?, Any?> {
    override suspend fun process(value: Any?): Nothing = throw NullPointerException()
}
