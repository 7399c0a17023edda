/*
 * Calls fetchConfig on the unread-messages API, reached by casting the repository's data source to
 * UnreadMessagesCounterDataSourceImpl; any other implementation makes the cast throw.
 */
package ru.telvolin.support_chat

class ConfigFetchLambda(
    private val repository: UnreadMessagesCounterRepositoryImpl
) {

    suspend operator fun invoke() =
        (repository.dataSource as UnreadMessagesCounterDataSourceImpl).unreadMessagesCounterApi.fetchConfig()
}
