/*
 * Lambda that looks up the ChatConfig dependency by its reified type on each call.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal val chatConfigProvider: () -> Any? = {
    DependencyProvider.get(typeOf<ChatConfig>())
}
