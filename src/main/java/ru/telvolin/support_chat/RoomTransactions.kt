package ru.telvolin.support_chat

object RoomTransactions {
    /**
     * The session's old button rows are deleted before the new ones are saved; the caller runs
     * both inside one Room transaction.
     */
    @JvmStatic
    suspend fun replaceSessionMessages(dao: ChatCommand, messages: List<Any>, sessionId: String, chatId: String) {
        val d = dao as TransactionalMessageDao
        val statement = d.deleteDao.acquire()
        try {
            statement.bindString(1, sessionId)
            statement.bindString(2, chatId)
            statement.executeUpdateDelete()
        } finally {
            d.deleteDao.release(statement)
        }
        @Suppress("UNCHECKED_CAST")
        d.insertDao.insert(messages as List<ButtonEntity>)
    }
}
