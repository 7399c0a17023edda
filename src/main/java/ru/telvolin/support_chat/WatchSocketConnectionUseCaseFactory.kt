/*
 * Creates a WatchSocketConnectionUseCase on each call, using the ChatRepository from
 * ConstantsHolder.
 */
package ru.telvolin.support_chat

object WatchSocketConnectionUseCaseFactory : () -> WatchSocketConnectionUseCase {
    override fun invoke(): WatchSocketConnectionUseCase =
        WatchSocketConnectionUseCase(chatRepository = ConstantsHolder.get<ChatRepository>())
}
