@file:JvmName("SurveyDbHelper")

package ru.telvolin.support_chat

import androidx.room.SharedSQLiteStatement

/** Runs a delete statement bound with the given keys in order. */
private fun SharedSQLiteStatement.run(vararg keys: String) {
    val statement = acquire()
    try {
        keys.forEachIndexed { index, key -> statement.bindString(index + 1, key) }
        statement.executeUpdateDelete()
    } finally {
        release(statement)
    }
}

/**
 * Deletes the operator file messages and their common rows stored under the same userKey and
 * slaveId pair; runs inside the dao's transaction.
 */
suspend fun MessageRepository.updateRecord(userKey: String, slaveId: String) {
    deleteCommonMessagesStatement.run(userKey, slaveId, userKey, slaveId)
    operatorFileDeleteStatement.run(userKey, slaveId)
}

/** The common row first, as the file row's foreign key points at it. */
suspend fun MessageRepository.insertItem(item: OperatorFileMessageEntity, item2: CommonMessageEntity) {
    __insertionAdapterOfCommonMessageEntity.insert(item2)
    __insertAdapterOfOperatorFileMessageEntity.insert(item)
}

suspend fun MessageRepository.deleteItem(item: OperatorFileMessageEntity, item2: CommonMessageEntity) {
    __updateAdapterOfCommonMessageEntity.handle(item2)
    __insertAdapterOfOperatorFileMessageEntity.insert(item)
}
