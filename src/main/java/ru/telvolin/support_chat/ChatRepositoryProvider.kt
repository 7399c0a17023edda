/*
 * Builds a DownloadOperatorImageUseCase whose repository and file utilities are both resolved from
 * the shared container by parameter type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatRepositoryProvider : () -> DownloadOperatorImageUseCase {

    override fun invoke(): DownloadOperatorImageUseCase = DownloadOperatorImageUseCase(
        chatRepository = resolve(),
        chatFileUtils = resolve()
    )

    private inline fun <reified T : Any> resolve(): T =
        ConstantsHolder.container.resolve(typeOf<T>()) as T
}
