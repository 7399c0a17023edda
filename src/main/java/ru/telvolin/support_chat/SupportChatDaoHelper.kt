package ru.telvolin.support_chat

/**
 * Bodies of [SupportChatDao]'s transactions; each runs inside the transaction the dao opened.
 */
object SupportChatDaoHelper {

    /** Moves the file rows of session [chatId] to session [toChatId]. */
    @JvmStatic
    suspend fun ChatListener2.replaceSessionId(chatId: String, toChatId: String) {
        // The receiver must be a SupportChatDao, or the cast throws.
        val dao = this as SupportChatDao
        val query = dao.updateFileMessageUserKeyQuery
        val statement = query.acquire()
        try {
            statement.bindString(1, toChatId)
            statement.bindString(2, chatId)
            statement.executeUpdateDelete()
        } finally {
            query.release(statement)
        }
    }

    @JvmStatic
    suspend fun ChatListener2.replaceMessages(
        fileMessage: ClientFileMessageEntity,
        commonMessage: CommonMessageEntity
    ) {
        val dao = this as SupportChatDao
        dao.commonMessageInsertionAdapter.insert(commonMessage)
        dao.fileMessageInsertionAdapter.insert(fileMessage)
    }

    /** Writes (or overwrites) the file row and its common row; the common row first, as the file row's foreign key points at it. */
    @JvmStatic
    suspend fun ChatListener2.replaceMessage(
        fileMessage: ClientFileMessageEntity,
        commonMessage: CommonMessageEntity
    ) {
        val dao = this as SupportChatDao
        dao.commonMessageInsertionAdapter.insert(commonMessage)
        dao.fileMessageInsertionAdapter.insert(fileMessage)
    }
}
