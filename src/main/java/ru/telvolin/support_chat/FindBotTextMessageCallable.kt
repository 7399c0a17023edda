/*
 * Turns the first row of a Room query into a bot text message entity. Each column is found by
 * name, nullable text columns go through a null check, is_new becomes a Boolean and ChatDao parses
 * the status. The cursor and the pooled query are freed in finally, so each instance serves one
 * call.
 */
package ru.telvolin.support_chat

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Reads the first bot_text_message row of the query, or null; the query is released after.
 */
class FindBotTextMessageCallable(
    private val dao: ChatDao,
    private val statement: RoomSQLiteQuery
) : Callable<BotTextMessageEntity?> {
    override fun call(): BotTextMessageEntity? {
        val cursor = query(dao.database, statement, false, null)
        try {
            // An empty result gives null, and the finally block still closes the cursor and
            // releases the query.
            if (!cursor.moveToFirst()) return null
            fun stringOrNull(column: String): String? =
                getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            // is_new is stored as an integer: 0 maps to false, and any other value, such as 1,
            // maps to true. A missing column makes getColumnIndexOrThrow throw, and finally still
            // runs.
            return BotTextMessageEntity(
                index = cursor.getInt(getColumnIndexOrThrow(cursor, "index")),
                userKey = cursor.getString(getColumnIndexOrThrow(cursor, "user_key")),
                payloadId = cursor.getString(getColumnIndexOrThrow(cursor, "payload_id")),
                slaveId = cursor.getString(getColumnIndexOrThrow(cursor, "slave_id")),
                dialogId = stringOrNull("dialog_id"),
                text = cursor.getString(getColumnIndexOrThrow(cursor, "text")),
                sendAt = cursor.getLong(getColumnIndexOrThrow(cursor, "send_at")),
                isNew = cursor.getInt(getColumnIndexOrThrow(cursor, "is_new")) != 0,
                status = ChatDao.parseStatus(cursor.getString(getColumnIndexOrThrow(cursor, "status"))),
                botId = stringOrNull("bot_id"),
                avatarUrl = stringOrNull("avatar_url"),
                botName = stringOrNull("bot_name")
            )
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
