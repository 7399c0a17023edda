package ru.telvolin.support_chat

/** Bodies of [ChatRepositoryImpl2]'s (the client image store's) transactions; each runs inside the transaction the dao opened. */
object ChatTransactions {

    /** Deletes the client images stored under [userKey] and [slaveId], with their common rows. */
    @JvmStatic
    suspend fun deleteByKeys(dao: ChatRepositoryImpl2, userKey: String, slaveId: String) {
        val commonDelete = DeleteImageMessagesStatement(dao.database)
        val statement = commonDelete.acquire()
        try {
            listOf(userKey, slaveId, userKey, slaveId).forEachIndexed { index, key -> statement.bindString(index + 1, key) }
            statement.executeUpdateDelete()
        } finally {
            commonDelete.release(statement)
        }
        val imageDelete = dao.__preparedStmtOfDeleteClientImageMessage
        val imageStatement = imageDelete.acquire()
        try {
            imageStatement.bindString(1, userKey)
            imageStatement.bindString(2, slaveId)
            imageStatement.executeUpdateDelete()
        } finally {
            imageDelete.release(imageStatement)
        }
    }

    /** Updates the stored common row and image row. */
    @JvmStatic
    suspend fun saveMessage(dao: ChatRepositoryImpl2, messageEntity: ClientImageMessageEntity, commonEntity: CommonMessageEntity) {
        dao.operatorTextDao.handle(commonEntity)
        dao.operatorImageDao.handle(messageEntity)
    }

    /** Writes the common row, then the image row (its foreign key points at the common row); both replace an existing row. */
    @JvmStatic
    suspend fun replaceMessage(dao: ChatRepositoryImpl2, messageEntity: ClientImageMessageEntity, commonEntity: CommonMessageEntity) {
        dao.operatorFileDao.insert(commonEntity)
        dao.commonMessageDao.insert(messageEntity)
    }
}
