/*
 * Builds a MockAppealsProvider whose date-time helper is resolved from the shared container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object LocalStorageProvider : () -> MockAppealsProvider {

    override fun invoke(): MockAppealsProvider = MockAppealsProvider(
        dateTimeHelper = resolve()
    )

    private inline fun <reified T : Any> resolve(): T =
        ConstantsHolder.container.resolve(typeOf<T>()) as T
}
