/*
 * Builds a MessageLinkifier with the registered ChatLogger, or with null when none is registered.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal fun ChatLoggerFactory() = MessageLinkifier(
    DependencyHolder.container.resolveOrNull(typeOf<ChatLogger>()) as ChatLogger?
)
