/*
 * Fetches the ChatViewModelFactory from DependencyHolder's container and casts it to that type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

private fun ServiceFactory() =
    DependencyHolder.container.resolve(typeOf<ChatViewModelFactory>()) as ChatViewModelFactory
