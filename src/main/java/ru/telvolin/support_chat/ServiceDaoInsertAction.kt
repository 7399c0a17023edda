package ru.telvolin.support_chat

import androidx.room.withTransaction

/*
* Marks the system message [key] of the repository's user as no longer new, in a Room transaction
*/
class ServiceDaoInsertAction internal constructor(
    internal val repository: ChatRepository,
    internal val key: String,
) {
    suspend operator fun invoke() {
        val source = repository.systemMessageDao
        // The cast requires the system message store (CommonMessageDaoHolder), whose database the
        // transaction uses.
        val dao = source.dao as CommonMessageDaoHolder
        // The given key precedes the source's own two keys.
        dao.database.withTransaction {
            val statement = dao.markNotNewStatement.acquire()
            try {
                statement.bindString(1, key)
                statement.bindString(2, source.firstKey)
                statement.bindString(3, source.secondKey)
                statement.executeUpdateDelete()
            } finally {
                dao.markNotNewStatement.release(statement)
            }
        }
    }
}
