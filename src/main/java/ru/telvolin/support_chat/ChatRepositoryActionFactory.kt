/*
 * Creates a ChatRepositoryAction on each call, wired to the ChatRepository taken from
 * ConstantsHolder.
 */
package ru.telvolin.support_chat

object ChatRepositoryActionFactory : () -> ChatRepositoryAction {
    override fun invoke(): ChatRepositoryAction {
        return ChatRepositoryAction(chatRepository = ConstantsHolder.get<ChatRepository>())
    }
}
