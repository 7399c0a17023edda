/*
 * Builds a PayloadStorage from the shared container. The database and user id are required, while
 * chatId is the resolved SlaveId's id, or null when none resolves.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.SlaveId

object SessionInfoProvider : () -> PayloadStorage {

    override fun invoke(): PayloadStorage = PayloadStorage(
        database = resolve(),
        userId = resolve(),
        chatId = resolveOrNull<SlaveId>()?.id
    )

    private inline fun <reified T : Any> resolve(): T =
        ConstantsHolder.container.resolve(typeOf<T>()) as T

    private inline fun <reified T : Any> resolveOrNull(): T? =
        ConstantsHolder.container.resolveOrNull(typeOf<T>()) as T?
}
