package ru.telvolin.support_chat

import androidx.room.SharedSQLiteStatement

/** Bodies of [OperatorMessageDao]'s transactions; each runs inside the transaction the dao opened. */
object OperatorMessageDaoTransactions {

    /** Deletes the operator texts stored under [userKey] and [slaveId], with their common rows. */
    @JvmStatic
    suspend fun delete(dao: OperatorMessageDao, userKey: String, slaveId: String) {
        dao.commonDeleteStatement.execute(userKey, slaveId, userKey, slaveId)
        dao.deleteStatement.execute(userKey, slaveId)
    }

    /** The common row first, as the text row's foreign key points at it. */
    @JvmStatic
    suspend fun insert(dao: OperatorMessageDao, message: OperatorTextMessageEntity, commonMessage: CommonMessageEntity) {
        dao.replaceAdapter.insert(commonMessage)
        dao.insertAdapter.insert(message)
    }

    @JvmStatic
    suspend fun update(dao: OperatorMessageDao, message: OperatorTextMessageEntity, commonMessage: CommonMessageEntity) {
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
