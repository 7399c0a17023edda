package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class InsertMessageSuspend(
    private val repository: ChatRepository,
    private val messageId: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Deletes the client's file message and its common row in one transaction, limited to the
     * chat's own user and slave id.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val database = repository.database
        val statements = listOf(DeleteFileMessageQuery(database), DeleteCommonMessageStatement(database))
        val queries = statements.map { statement ->
            statement.acquire().also {
                // Both statements bind user_key, id, slave_id in that order.
                it.bindString(1, repository.operatorImageMessageDao.userKey)
                it.bindString(2, messageId)
                it.bindString(3, repository.operatorImageMessageDao.slaveId)
            }
        }
        database.beginTransaction()
        try {
            queries.forEach { it.executeUpdateDelete() }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statements.zip(queries).forEach { (statement, query) -> statement.release(query) }
        }
    }
}
