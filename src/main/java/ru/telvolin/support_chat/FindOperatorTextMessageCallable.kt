/*
 * Maps the first operator_text_message row to an entity. The operator's id, avatar and name may be
 * null, as may dialog_id, while text is read as it is. OperatorMessageDao parses the status. The
 * cursor and the pooled query are freed in finally on every path, so each instance serves one
 * call.
 */
package ru.telvolin.support_chat

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Reads the first operator_text_message row of the query, or null; the query is released after.
 */
class FindOperatorTextMessageCallable(
    private val dao: OperatorMessageDao,
    private val statement: RoomSQLiteQuery
) : Callable<OperatorTextMessageEntity?> {
    override fun call(): OperatorTextMessageEntity? {
        val cursor = query(dao.database, statement, false, null)
        try {
            // No row gives null, and finally still closes the cursor and releases the query.
            if (!cursor.moveToFirst()) return null
            // An SQL NULL gives null, and anything else gives its text. A missing column throws.
            fun stringOrNull(column: String): String? =
                getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            // is_new 0 becomes false, and any non-zero value becomes true.
            return OperatorTextMessageEntity(
                userKey = cursor.getString(getColumnIndexOrThrow(cursor, "user_key")),
                id = cursor.getString(getColumnIndexOrThrow(cursor, "id")),
                dialogId = stringOrNull("dialog_id"),
                slaveId = cursor.getString(getColumnIndexOrThrow(cursor, "slave_id")),
                text = cursor.getString(getColumnIndexOrThrow(cursor, "text")),
                sendAt = cursor.getLong(getColumnIndexOrThrow(cursor, "send_at")),
                isNew = cursor.getInt(getColumnIndexOrThrow(cursor, "is_new")) != 0,
                status = OperatorMessageDao.parseDeliveryStatus(cursor.getString(getColumnIndexOrThrow(cursor, "status"))),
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
