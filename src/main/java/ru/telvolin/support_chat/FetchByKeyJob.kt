package ru.telvolin.support_chat

class FetchByKeyJob(
    private val owner: HistoryRepositoryImpl,
    private val key: String,
) {

    /**
     * Passes key through unchanged to historyNetworkSource.loadPreviousHistory.
     */
    suspend fun run() =
        owner.historyNetworkSource.loadPreviousHistory(key)
}
