package ru.telvolin.support_chat

// Marks the bot texts of a bot message (by its payload id) as not new, then deletes its payload.
class DeleteChatLambda(
    private val repository: ChatRepository,
    private val botMessage: BotMessageInfo
) {
    suspend operator fun invoke() {
        val botTextMessageDao = repository.botTextMessageDao
        val dao = botTextMessageDao.dao as ChatDao
        // This is a blocking execution, so it must not run inside a suspending Room transaction.
        dao.database.assertNotSuspendingTransaction()
        // The pooled statement is released in the outer finally, even if the update throws.
        val statement = dao.botTextStateUpdateStatement.acquire()
        statement.bindString(1, botMessage.id)
        statement.bindString(2, botTextMessageDao.userKey)
        statement.bindString(3, botTextMessageDao.slaveId)
        try {
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            dao.botTextStateUpdateStatement.release(statement)
        }
        // This runs after the update's transaction has ended, so a failure here leaves the texts
        // already marked.
        repository.botButtonsMessageDao.deletePayload(payloadId = botMessage.id)
    }
}
