/*
 * Turns one client text message row into an entity. Columns are found by name, dialog_id and text
 * may be null, is_new becomes a Boolean, and OperatorMessageDao parses the status. The query runs
 * on the database that dao.db gives. The finally block frees the cursor and the pooled query, so
 * each instance is for one call.
 */
package ru.telvolin.support_chat

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/** Reads the first client text message row the query finds (null when none) and releases the query. */
class FindClientTextMessageCallable(
    private val dao: ChatDatabase,
    private val statement: RoomSQLiteQuery
) : Callable<ClientTextMessageEntity?> {
    override fun call(): ClientTextMessageEntity? {
        val cursor = query(dao.db, statement, false, null)
        try {
            if (!cursor.moveToFirst()) return null
            // The indices of the two nullable columns are taken once, because each column is read
            // twice: once for isNull and once for getString.
            val dialogId = getColumnIndexOrThrow(cursor, "dialog_id")
            val text = getColumnIndexOrThrow(cursor, "text")
            return ClientTextMessageEntity(
                userKey = cursor.getString(getColumnIndexOrThrow(cursor, "user_key")),
                id = cursor.getString(getColumnIndexOrThrow(cursor, "id")),
                slaveId = cursor.getString(getColumnIndexOrThrow(cursor, "slave_id")),
                dialogId = if (cursor.isNull(dialogId)) null else cursor.getString(dialogId),
                text = if (cursor.isNull(text)) null else cursor.getString(text),
                sendAt = cursor.getLong(getColumnIndexOrThrow(cursor, "send_at")),
                status = OperatorMessageDao.parseDeliveryStatus(cursor.getString(getColumnIndexOrThrow(cursor, "status"))),
                isNew = cursor.getInt(getColumnIndexOrThrow(cursor, "is_new")) != 0
            )
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
