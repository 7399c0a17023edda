package ru.telvolin.support_chat

/**
 * Находит сообщение по id и отправляет его, если оно есть.
 */
class ResolveAndSendLambda(
    private val repository: ChatRepositoryImpl,
    private val id: String,
) {

    suspend fun invoke() {
        val networkSource = repository.chatNetworkSource
        // A message missing from the DAO is skipped silently. Nothing is sent and no error is
        // raised.
        val msg = repository.operatorImageMessageDao.findMessage(id) ?: return
        networkSource.sendText(msg)
    }
}
