/*
 * Resolves ChatImageLoader from DependencyProvider with get on every invocation.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

private object SerializerTypeLambda : () -> Any? {
    override fun invoke() = DependencyProvider.get<Any>(typeOf<ChatImageLoader>())
}
