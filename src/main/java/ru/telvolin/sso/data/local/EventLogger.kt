/*
 * Writes each log message as a row in the events table. Row ids come from a counter that wraps
 * around, and an insert with a reused id replaces the older row. The counter is seeded lazily on
 * the first log from the id of the newest unsent row, and each later id is drawn from it under a
 * lock.
 */
package ru.telvolin.sso.data.local

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import ru.telvolin.sso.logger.LogMessage

class EventLogger(
    internal val dbHelper: DatabaseHelper,
    limit: Int
) : LocalListener {

    /**
     * Example: if the newest unsent row has id 2 and maxCount is 3, the next ids are 3, 1, 2.
     */
    private val idCounter = lazy {
        val cursor = dbHelper.readableDatabase.query(
            DatabaseHelper.TABLE_EVENTS,
            arrayOf(DatabaseHelper.COL_ID),
            "${DatabaseHelper.COL_IS_SENT} = ?",
            arrayOf("0"),
            null,
            null,
            "${DatabaseHelper.COL_CREATED_AT} DESC LIMIT 1"
        )
        val id = cursor.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndexOrThrow(DatabaseHelper.COL_ID)
                if (it.isNull(index)) null else it.getInt(index)
            } else {
                // With no unsent rows the counter starts at 0, so the first id is 1.
                null
            }
        } ?: 0

        RetryCounter(id, limit)
    }

    override fun log(message: LogMessage) {
        val values = ContentValues()
        val counter = idCounter.value
        // id идут по кругу: по достижении лимита счётчик начинается заново
        val nextId = synchronized(counter) {
            if (counter.count >= counter.maxCount) {
                counter.count = 0
            }
            ++counter.count
        }

        values.put(DatabaseHelper.COL_ID, nextId)
        values.put(DatabaseHelper.COL_CREATED_AT, System.currentTimeMillis())
        values.put(DatabaseHelper.COL_JSON, message.toText())
        values.put(DatabaseHelper.COL_IS_SENT, 0)

        // CONFLICT_REPLACE overwrites the row already holding this id, which drops old events
        // after the counter wraps.
        dbHelper.writableDatabase.insertWithOnConflict(
            DatabaseHelper.TABLE_EVENTS,
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }
}
