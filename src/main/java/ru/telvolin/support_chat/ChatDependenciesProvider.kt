/*
 * Assembles a ChatRepository from the shared container. Each argument is resolved by the type its
 * constructor parameter declares, so the calls must follow the constructor order, and only the
 * last one may be absent.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatDependenciesProvider : () -> ChatRepository {

    override fun invoke(): ChatRepository =
        ChatRepository(
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolve(),
            resolveOrNull()
        )

    /**
     * The cast is unchecked; typeOf keeps the full generic type for the lookup.
     */
    private inline fun <reified T : Any> resolve(): T =
        ConstantsHolder.container.resolve(typeOf<T>()) as T

    private inline fun <reified T : Any> resolveOrNull(): T? =
        ConstantsHolder.container.resolveOrNull(typeOf<T>()) as T?
}
