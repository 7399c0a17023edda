/*
 * Loads a chat's initial history through the repository's network source.
 */
package ru.telvolin.support_chat

class SurveyStatusLambda(
    private val owner: HistoryRepositoryImpl,
    private val chatId: String
) {
    suspend operator fun invoke(): ServerResult = owner.historyNetworkSource.loadInitialHistory(chatId)
}
