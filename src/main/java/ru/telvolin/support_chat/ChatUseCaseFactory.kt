/*
 * Each call builds a ChatFileUriUseCase from ChatRepository and ChatFileUtils, both resolved by
 * type from DependencyHolder.container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatUseCaseFactory : Function0<ChatFileUriUseCase> {
    override fun invoke(): ChatFileUriUseCase {
        val container = DependencyHolder.container
        return ChatFileUriUseCase(
            container.resolve(typeOf<ChatRepository>()) as ChatRepository,
            container.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils,
        )
    }
}
