/*
 * Maps the first operator_file_message row to an entity that carries the operator's id, avatar and
 * name. These may be null, as may dialog_id and file_url. The query runs on the database that
 * dao.__db gives, and MessageRepository parses the status. The cursor and the pooled query are
 * freed in finally on every path, so each instance serves one call.
 */
package ru.telvolin.support_chat

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Reads the first operator_file_message row of the query, or null; the query is released after.
 */
class FindOperatorFileMessageCallable(
    private val dao: MessageRepository,
    private val statement: RoomSQLiteQuery
) : Callable<OperatorFileMessageEntity?> {
    override fun call(): OperatorFileMessageEntity? {
        val cursor = query(dao.__db, statement, false, null)
        try {
            // With no row the result is null, and the finally block still runs.
            if (!cursor.moveToFirst()) return null
            // Reads a column that may hold NULL: an SQL NULL gives null, and anything else gives
            // its text. A missing column throws.
            fun stringOrNull(column: String): String? =
                getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            // is_new 0 becomes false, and 1 becomes true.
            return OperatorFileMessageEntity(
                userKey = cursor.getString(getColumnIndexOrThrow(cursor, "user_key")),
                id = cursor.getString(getColumnIndexOrThrow(cursor, "id")),
                dialogId = stringOrNull("dialog_id"),
                slaveId = cursor.getString(getColumnIndexOrThrow(cursor, "slave_id")),
                fileUrl = stringOrNull("file_url"),
                fileName = cursor.getString(getColumnIndexOrThrow(cursor, "file_name")),
                fileSize = cursor.getLong(getColumnIndexOrThrow(cursor, "file_size_in_bytes")),
                sendAt = cursor.getLong(getColumnIndexOrThrow(cursor, "send_at")),
                progress = cursor.getInt(getColumnIndexOrThrow(cursor, "progress")),
                isNew = cursor.getInt(getColumnIndexOrThrow(cursor, "is_new")) != 0,
                status = MessageRepository.parseStatus(cursor.getString(getColumnIndexOrThrow(cursor, "status"))),
                operatorId = stringOrNull("operator_id"),
                avatarUrl = stringOrNull("avatar_url"),
                operatorName = stringOrNull("operator_name")
            )
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
