/*
 * Each call loads the client image message with the stored id through the repository's DAO.
 */
package ru.telvolin.support_chat

private class RetryMessageRunner(
    private val repository: ChatRepository,
    private val messageId: String
) {
    suspend operator fun invoke() =
        repository.clientImageMessageDao.loadMessage(messageId)
}
