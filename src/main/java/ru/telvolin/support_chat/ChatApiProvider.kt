/*
 * Builds a ChatRepositoryAction2 from one dependency, looked up in the shared container by the
 * type its constructor expects.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatApiProvider : () -> ChatRepositoryAction2 {

    override fun invoke(): ChatRepositoryAction2 = ChatRepositoryAction2(
        resolve()
    )

    private inline fun <reified T : Any> resolve(): T =
        ConstantsHolder.container.resolve(typeOf<T>()) as T
}
