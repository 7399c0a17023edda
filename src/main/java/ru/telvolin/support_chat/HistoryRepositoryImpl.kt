package ru.telvolin.support_chat

/**
 * Реализация доступа к истории сообщений.
 *
 * [historyNetworkSource] объект доступа к сетевому api.
 * [dispatchersProvider] объект доступа к диспетчерам корутин.
 */
class HistoryRepositoryImpl(
    internal val historyNetworkSource: ChatRemoteSource,
    private val dispatchersProvider: DispatchersProvider
) : ChatEventMarker {
}
