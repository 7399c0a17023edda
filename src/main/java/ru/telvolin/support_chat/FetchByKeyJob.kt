package ru.telvolin.support_chat

class FetchByKeyJob(
    private val owner: HistoryRepositoryImpl,
    private val key: String?,
) {

    /**
     * Passes key through unchanged, including null, to historyNetworkSource.submitSurveyAnswer.
     */
    suspend fun run() =
        owner.historyNetworkSource.submitSurveyAnswer(key)
}
