/*
 * Each call builds a new HistoryCleanup from the registered ChatEventMarker and ChatRepository.
 */
package ru.telvolin.support_chat

/**
 * Фабрика-поставщик [HistoryCleanup].
 */
object MessageSourceFactory : () -> HistoryCleanup {

    override fun invoke(): HistoryCleanup {
        // The ChatEventMarker is cast to HistoryRepository, so a registered marker of another type
        // throws ClassCastException.
        return HistoryCleanup(
            historyRepository = ConstantsHolder.inject<ChatEventMarker>() as HistoryRepository,
            chatRepository = ConstantsHolder.inject<ChatRepository>()
        )
    }
}
