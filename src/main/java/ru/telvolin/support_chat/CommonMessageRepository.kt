/*
 * Loads a single common message for one user and slave id with a hand-built Room query, then maps
 * it to CommonMessage. The query runs through Room's coroutine support and reads only the first
 * matching row. The cursor and the pooled query are released even when reading fails.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import ru.telvolin.support_chat.publicapi.id.UserId

class CommonMessageRepository(
    database: ChatDatabaseWrapper,
    userId: UserId,
    slaveId: String?,
) {

    private val userKey: String = userId.guid
    private val slaveId: String = slaveId ?: ""
    private val dao: DialogListener = database.commonMessageStore

    suspend fun loadMessage(id: String): CommonMessage? {
        // The cast gives access to the DAO's database, which both CoroutinesRoom.execute and query
        // need. A DAO of any other type throws ClassCastException here.
        val daoImpl = dao as CommonMessageDao2
        // Bind order follows the placeholders: user key, id, slave id.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM common_message WHERE user_key = ? AND id = ? AND slave_id = ?",
            3
        )
        query.bindString(1, userKey)
        query.bindString(2, id)
        query.bindString(3, slaveId)
        // Passing false runs the query outside a transaction, and the cancellation signal lets a
        // cancelled coroutine abort it.
        val entity = CoroutinesRoom.execute(daoImpl.database, false, createCancellationSignal(), Callable {
            val cursor = query(daoImpl.database, query, false, null)
            try {
                // When no row matches, the result is null and loadMessage returns null. A stored
                // type name that is not a MessageSource constant makes valueOf throw
                // IllegalArgumentException.
                if (!cursor.moveToFirst()) null else CommonMessageEntity(
                    cursor.getString(getColumnIndexOrThrow(cursor, "user_key")),
                    cursor.getString(getColumnIndexOrThrow(cursor, "id")),
                    cursor.getString(getColumnIndexOrThrow(cursor, "slave_id")),
                    // The column holds the constant's name (see the common message adapters).
                    MessageSource.valueOf(cursor.getString(getColumnIndexOrThrow(cursor, "message_type"))),
                    cursor.getLong(getColumnIndexOrThrow(cursor, "send_at"))
                )
            } finally {
                cursor.close()
                // Releasing returns the query object to Room's pool, so it must not be used
                // afterwards.
                query.release()
            }
        })
        return entity?.toDomain()
    }

    /**
     * The user key and slave id are dropped, and only the id, send time and type remain.
     */
    private fun CommonMessageEntity.toDomain(): CommonMessage {
        return CommonMessage(
            id = id,
            sendAt = sendAt,
            messageType = messageType,
        )
    }
}
