/*
 * Builds a ChatFileSaver from the ChatRepository and ChatFileUtils resolved through
 * DependencyHolder's container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal fun ManagerFactory() = ChatFileSaver(
    DependencyHolder.container.resolve<Any>(typeOf<ChatRepository>()) as ChatRepository,
    DependencyHolder.container.resolve(typeOf<ChatFileUtils>()) as ChatFileUtils
)
