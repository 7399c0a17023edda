package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * Each call resolves the appeals repository (registered as ChatCallbackMarker) and builds a new
 * AppealsSyncer. The cast throws if the resolved object is not an AppealsRepository.
 */
object AppealsSyncerProvider : () -> AppealsSyncer {
    override fun invoke(): AppealsSyncer =
        AppealsSyncer(ServiceLocator.resolve<Any>(typeOf<ChatCallbackMarker>()) as AppealsRepository)
}
