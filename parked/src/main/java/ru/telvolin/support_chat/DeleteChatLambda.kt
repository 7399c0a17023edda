package ru.telvolin.support_chat

// Deletes a bot message and then its payload.
class DeleteChatLambda(
    private val repository: ChatRepositoryImpl,
    private val botMessage: BotMessageInfo
) {
    suspend operator fun invoke() {
        val botTextMessageDao = repository.botTextMessageDao
        val dao = botTextMessageDao.dao as BotTextMessageDao_Impl
        // This is a blocking execution, so it must not run inside a suspending Room transaction.
        dao.db.assertNotSuspendingTransaction()
        // The pooled statement is released in the outer finally, even if the delete throws.
        val statement = dao.deleteStatement.acquire()
        statement.bindString(1, botMessage.id)
        statement.bindString(2, botTextMessageDao.userId)
        statement.bindString(3, botTextMessageDao.contextId)
        try {
            dao.db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.db.setTransactionSuccessful()
            } finally {
                dao.db.endTransaction()
            }
        } finally {
            dao.deleteStatement.release(statement)
        }
        // This runs after the delete's transaction has ended, so a failure here leaves the message
        // already deleted.
        repository.botButtonsMessageDao.deletePayload(payloadId = botMessage.id)
    }
}
