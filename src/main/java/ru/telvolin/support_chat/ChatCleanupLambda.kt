/*
 * Clears a user's stored chat when run with a coroutine scope. It goes through the repository's
 * sources one at a time. Each source passes its own userKey and slaveId to clear, except system
 * messages, which use deleteMessages.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/**
 * Removes the stored data of every message type for the user and chat each source is bound to.
 */
class ChatCleanupLambda(
    private val database: ChatRepository
) : suspend (CoroutineScope) -> Unit {
    /**
     * The calls run one after another, so a call that throws stops all the deletions after it.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        with(database) {
            dialogDao.dao.clear(dialogDao.userKey, dialogDao.slaveId)
            systemMessageDao.dao.deleteMessages(systemMessageDao.userKey, systemMessageDao.slaveId)
            clientTextMessageDao.dao.clear(clientTextMessageDao.userKey, clientTextMessageDao.slaveId)
            clientImageMessageDao.dao.clear(clientImageMessageDao.userKey, clientImageMessageDao.slaveId)
            clientFileMessageDao.dao.clear(clientFileMessageDao.userKey, clientFileMessageDao.slaveId)
            operatorTextMessageDao.dao.clear(operatorTextMessageDao.userKey, operatorTextMessageDao.slaveId)
            operatorImageMessageDao.dao.clear(operatorImageMessageDao.userKey, operatorImageMessageDao.slaveId)
            operatorFileMessageDao.dao.clear(operatorFileMessageDao.userKey, operatorFileMessageDao.slaveId)
            surveyDao.dao.clear(surveyDao.userKey, surveyDao.slaveId)
            botTextMessageDao.dao.clear(botTextMessageDao.userKey, botTextMessageDao.slaveId)
            botButtonsMessageDao.dao.clear(botButtonsMessageDao.userKey, botButtonsMessageDao.slaveId)
            // unsupportedDao is cleared without a user key or slaveId, so this call is not limited
            // to one user and chat, unlike the calls above.
            unsupportedDao.clear()
        }
    }
}
