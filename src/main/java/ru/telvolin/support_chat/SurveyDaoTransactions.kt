package ru.telvolin.support_chat

import androidx.room.SharedSQLiteStatement

/** Bodies of [SurveyDao] (the operator image store)'s transactions; each runs inside the transaction the dao opened. */
object SurveyDaoTransactions {

    /** Deletes the operator images stored under [userKey] and [slaveId], with their common rows. */
    @JvmStatic
    suspend fun delete(dao: SurveyDao, userKey: String, slaveId: String) {
        dao.commonDeleteStatement.execute(userKey, slaveId, userKey, slaveId)
        dao.deleteStatement.execute(userKey, slaveId)
    }

    /** The common row first, as the image row's foreign key points at it. */
    @JvmStatic
    suspend fun insert(dao: SurveyDao, message: OperatorImageMessageEntity, commonMessage: CommonMessageEntity) {
        dao.commonInsertAdapter.insert(commonMessage)
        dao.insertAdapter.insert(message)
    }

    @JvmStatic
    suspend fun update(dao: SurveyDao, message: OperatorImageMessageEntity, commonMessage: CommonMessageEntity) {
        dao.commonUpdateAdapter.handle(commonMessage)
        dao.updateAdapter.handle(message)
    }

    private fun SharedSQLiteStatement.execute(vararg keys: String) {
        val statement = acquire()
        try {
            keys.forEachIndexed { index, key -> statement.bindString(index + 1, key) }
            statement.executeUpdateDelete()
        } finally {
            release(statement)
        }
    }
}
