/*
 * Fetches the ChatConfig from the shared container each time it is invoked.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal val StateProviderLambda: () -> Any = { ConstantsHolder.container.get(typeOf<ChatConfig>()) }
