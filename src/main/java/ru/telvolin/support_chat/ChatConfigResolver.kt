/*
 * Fetches the ChatConfig instance from ChatDependencies, keyed by its reflected type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatConfigResolver : () -> ChatConfig {
    override fun invoke(): ChatConfig = ChatDependencies.access(typeOf<ChatConfig>())
}
