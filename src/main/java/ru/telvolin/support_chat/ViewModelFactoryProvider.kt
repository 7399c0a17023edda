/*
 * Builds the ExitChatViewModelFactory that ChatHostFragment uses for its view models, with a
 * required chat repository and a logger that may be null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ViewModelFactoryProvider : () -> ExitChatViewModelFactory {

    override fun invoke(): ExitChatViewModelFactory = ExitChatViewModelFactory(
        chatRepository = resolve(),
        chatLogger = resolveOrNull()
    )

    private inline fun <reified T : Any> resolve(): T =
        ConstantsHolder.container.resolve(typeOf<T>()) as T

    private inline fun <reified T : Any> resolveOrNull(): T? =
        ConstantsHolder.container.resolveOrNull(typeOf<T>()) as T?
}
