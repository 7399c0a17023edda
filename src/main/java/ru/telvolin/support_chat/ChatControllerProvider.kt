/*
 * Builds a new HistoryLoader on each call from four dependencies looked up in the shared locator.
 * Each lookup is cast to its type, so a wrongly registered entry fails here with
 * ClassCastException.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object ChatControllerProvider : Function0<Any?> {
    override fun invoke(): Any? {
        val serviceLocator = ConstantsHolder.locator

        // Resolve dependencies
        val dependency1 = serviceLocator.resolve(typeOf<ChatEventMarker>()) as ChatEventMarker
        val dependency2 = serviceLocator.resolve(typeOf<ChatRepository>()) as ChatRepository
        val dependency3 = serviceLocator.resolve(typeOf<ChatApi>()) as ChatApi
        val dependency4 = serviceLocator.resolve(typeOf<AppSettings>()) as AppSettings

        // Create instance with dependencies
        return HistoryLoader(dependency1, dependency2, dependency3, dependency4)
    }
}
