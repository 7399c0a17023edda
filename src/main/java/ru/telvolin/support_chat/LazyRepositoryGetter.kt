/*
 * Reads the owner's providedChatDependencies lazy value and casts it to ChatRepository, which
 * throws for any other type.
 */
package ru.telvolin.support_chat

class LazyRepositoryGetter(
    private val owner: LazyDependencies
) : Function0<ChatRepository> {
    public override operator fun invoke(): ChatRepository {
        val value = owner.providedChatDependencies.value
        val result = value as ChatRepository
        return result
    }
}
