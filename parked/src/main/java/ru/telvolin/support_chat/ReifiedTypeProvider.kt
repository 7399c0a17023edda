/*
 * Each call resolves a NoticeManager from DependencyProvider, keyed by its full typeOf type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ReifiedTypeProvider : () -> Any? {
    override operator fun invoke(): Any? = DependencyProvider.resolve(typeOf<NoticeManager>())
}
