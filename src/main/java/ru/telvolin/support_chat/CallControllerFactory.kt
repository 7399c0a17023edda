/*
 * Builds an AppealsLoader from the ChatCallbackMarker and AppealMapper2 resolved through
 * DependencyHolder's container.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal fun CallControllerFactory() = AppealsLoader(
    DependencyHolder.container.resolve<Any>(typeOf<ChatCallbackMarker>()) as ChatCallbackMarker,
    DependencyHolder.container.resolve<Any>(typeOf<AppealMapper2>()) as AppealMapper2
)
