/*
 * Maps one client_image_message row to an entity. Columns are looked up by name, and dialog_id and
 * file_url may be null. ChatRepositoryImpl2.toMessageStatus converts the status text. The cursor
 * and the pooled query are freed in finally on every path, so each instance serves a single call.
 */
package ru.telvolin.support_chat

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Reads the first client_image_message row of the query, or null; the query is released after.
 */
class FindClientImageMessageCallable(
    private val dao: ChatRepositoryImpl2,
    private val statement: RoomSQLiteQuery
) : Callable<ClientImageMessageEntity?> {
    override fun call(): ClientImageMessageEntity? {
        val cursor = query(dao.database, statement, false, null)
        try {
            // No row gives null, and finally still closes the cursor and releases the query.
            if (!cursor.moveToFirst()) return null
            fun column(name: String): Int = getColumnIndexOrThrow(cursor, name)
            fun stringOrNull(name: String): String? = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            // The size column here is file_size. is_new 0 reads as false, and any non-zero value
            // reads as true.
            return ClientImageMessageEntity(
                userKey = cursor.getString(column("user_key")),
                id = cursor.getString(column("id")),
                slaveId = cursor.getString(column("slave_id")),
                dialogId = stringOrNull("dialog_id"),
                fileUrl = stringOrNull("file_url"),
                fileName = cursor.getString(column("file_name")),
                fileSize = cursor.getLong(column("file_size")),
                sendAt = cursor.getLong(column("send_at")),
                status = ChatRepositoryImpl2.toMessageStatus(cursor.getString(column("status"))),
                progress = cursor.getInt(column("progress")),
                isNew = cursor.getInt(column("is_new")) != 0
            )
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
