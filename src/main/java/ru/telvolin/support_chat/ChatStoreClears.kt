/*
 * Clears one user's and one slave id's chat history, store by store. Each clear extension casts
 * its receiver to a concrete DAO class, takes that DAO's database and a delete statement, and
 * hands both to deleteRows; the clearExceptNotDelivered variants pass a different statement. A
 * receiver of any other class makes the cast throw ClassCastException. insertWithDeletion writes
 * through the DAO's insertion adapter in a transaction of its own.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

/**
 * Deletes of one user's and slave id's rows from each message store. Each runs its shared
 * statement (user key bound at 1, slave id at 2) in one transaction and gives it back after.
 */
internal suspend fun RoomDatabase.deleteRows(statement: SharedSQLiteStatement, userKey: String, slaveId: String) {
    // Passing true makes Room run the Callable inside a transaction and suspend the caller until
    // it finishes.
    CoroutinesRoom.execute(this, true, Callable {
        val stmt = statement.acquire()
        try {
            stmt.bindString(1, userKey)
            stmt.bindString(2, slaveId)
            // The count of deleted rows is returned to execute and then dropped.
            stmt.executeUpdateDelete()
        } finally {
            // The statement is released in finally, so the shared statement can be reused even
            // after a failed delete.
            statement.release(stmt)
        }
    })
}

suspend fun ChatDaoProvider2.clear(userKey: String, slaveId: String) =
    (this as ChatDaoProvider).run { database.deleteRows(deleteStatement, userKey, slaveId) }

/** System messages. */
suspend fun ChatMessageHandler.deleteMessages(userKey: String, slaveId: String) =
    (this as CommonMessageDaoHolder).let { it.database.deleteRows(it.deleteSystemMessagesStatement, userKey, slaveId) }

/** Surveys and their answer options. */
suspend fun ChatViewMarker.clear(userKey: String, slaveId: String) = (this as AnswerOptionDao).run {
    // These are two separate transactions, run in this order; if the second fails, the first
    // delete stays done.
    database.deleteRows(sharedStatement, userKey, slaveId)
    database.deleteRows(clearStatement, userKey, slaveId)
}

/**
 * A new statement object is built on every call, so nothing is cached between calls.
 */
suspend fun ChatDatabase.clear(userKey: String, slaveId: String) =
    db.deleteRows(DeleteClientTextMessageQuery(db), userKey, slaveId)

/** Keeps the client's messages that were not delivered (they are sent again later). */
suspend fun ChatDatabase.clearExceptNotDelivered(userKey: String, slaveId: String) =
    db.deleteRows(DeleteClientTextStatement(db), userKey, slaveId)

suspend fun ChatMarkerInterface2.clear(userKey: String, slaveId: String) =
    (this as ChatRepositoryImpl2).run { database.deleteRows(__preparedStmtOfDeleteClientImageMessage, userKey, slaveId) }

suspend fun ChatMarkerInterface2.clearExceptNotDelivered(userKey: String, slaveId: String) =
    (this as ChatRepositoryImpl2).run { database.deleteRows(insertStatement, userKey, slaveId) }

suspend fun ChatListener2.clear(userKey: String, slaveId: String) = (this as SupportChatDao).database.let {
    // This statement is built anew on each call. Its placeholders take user_key first and slave_id
    // second, the order in which deleteRows binds them.
    it.deleteRows(object : SharedSQLiteStatement(it) {
        override fun createQuery() = "DELETE FROM client_file_message WHERE user_key = ? AND slave_id = ?"
    }, userKey, slaveId)
}

suspend fun ChatListener2.clearExceptNotDelivered(userKey: String, slaveId: String) =
    (this as SupportChatDao).run { database.deleteRows(deleteFileMessagesQuery, userKey, slaveId) }

suspend fun ChatActionHandler.clear(userKey: String, slaveId: String) =
    (this as OperatorMessageDao).run { database.deleteRows(deleteStatement, userKey, slaveId) }

suspend fun ChatStateListener.clear(userKey: String, slaveId: String) =
    (this as SurveyDao).run { database.deleteRows(deleteStatement, userKey, slaveId) }

/**
 * This store's database is reached through the __db field.
 */
suspend fun ChatMarker9.clear(userKey: String, slaveId: String) =
    (this as MessageRepository).run { __db.deleteRows(operatorFileDeleteStatement, userKey, slaveId) }

suspend fun ChatMarker8.clear(userKey: String, slaveId: String) =
    (this as ChatDao).run { database.deleteRows(botTextDeleteStatement, userKey, slaveId) }

suspend fun TransactionalMessageDao.clear(userKey: String, slaveId: String) =
    database.deleteRows(deleteDao, userKey, slaveId)

/** Stores an unsupported item's row; a row with the same key is replaced. */
suspend fun ChatMarker4.insertWithDeletion(entity: UnsupportedEntity) = (this as AppealDaoImpl).let { dao ->
    CoroutinesRoom.execute(dao.database, true, Callable { dao.insertionAdapter.insert(entity) })
}
