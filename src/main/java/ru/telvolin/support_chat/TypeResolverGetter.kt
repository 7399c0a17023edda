/*
 * Each call resolves AppSettings from DependencyHolder.container and returns it typed only as Any.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object TypeResolverGetter : Function0<Any> {
    override fun invoke(): Any = DependencyHolder.container.resolve(typeOf<AppSettings>())
}
