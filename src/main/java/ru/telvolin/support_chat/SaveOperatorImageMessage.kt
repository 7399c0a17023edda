/*
 * Suspends while one operator file message is stored through the repository's operator image
 * message DAO.
 */
package ru.telvolin.support_chat

class SaveOperatorImageMessage(
    private val chatInteractor: ChatRepository,
    private val message: OperatorFileMessage,
) {

    suspend operator fun invoke() {
        chatInteractor.operatorImageMessageDao.saveMessage(message)
    }
}
