/*
 * Keeps queued analytics events in the common_events table through raw SQL and publishes the row
 * count as a flow. Every change goes through write, which runs it in a Room transaction on the IO
 * dispatcher and then recounts. Observers therefore see the new count after each insert, update,
 * delete, clear, trim or reset.
 */
package ru.telvolin.analytics.sdk

import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/** The common_events table of the analytics database. */
class AnalyticsStore(@JvmField val database: RoomDatabase) : EventDao {

    /** session_with_removed_ecommerce: rows are inserted through [insertAdapter] and deleted through [deleteAdapter]. */
    @JvmField val insertAdapter = SessionRemovedEcommerceInsertionAdapter(database)
    @JvmField val deleteAdapter = SessionRemovedEcommerceDeletionAdapter(database)

    /**
     * Holds -1 until the first write or countEvents call, so observers can tell that the count has
     * not been read yet.
     */
    private val count = MutableStateFlow(-1)

    private suspend fun <T> write(block: () -> T): T = withContext(Dispatchers.IO) {
        // The recount runs after the transaction has closed, so the new count includes the rows
        // just written.
        database.runInTransaction<T> { block() }.also { count.value = countNow() }
    }

    private fun countNow(): Int =
        database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM common_events").use { c ->
            if (c.moveToFirst()) c.getInt(0) else 0
        }

    override suspend fun insertEvents(events: List<EventItem>) = write {
        val db = database.openHelper.writableDatabase
        events.forEach {
            db.execSQL(
                "INSERT INTO common_events (event, attempt_number, is_sending) VALUES (?, ?, ?)",
                arrayOf<Any>(it.event, it.attemptNumber, if (it.isSending) 1 else 0)
            )
        }
    }

    /**
     * The stored attempt number comes from count, not from event.attemptNumber; the row is found
     * by event.id.
     */
    override suspend fun updateEvent(event: EventItem, count: Int) = write {
        database.openHelper.writableDatabase.execSQL(
            "UPDATE common_events SET attempt_number = ?, is_sending = ? WHERE id = ?",
            arrayOf<Any>(count, if (event.isSending) 1 else 0, event.id)
        )
    }

    override suspend fun deleteEvents(events: List<EventItem>) = write {
        val db = database.openHelper.writableDatabase
        events.forEach { db.execSQL("DELETE FROM common_events WHERE id = ?", arrayOf<Any>(it.id)) }
    }

    /** The oldest events that are not being sent, at most [limit]. */
    override suspend fun loadEvents(limit: Int): List<EventItem> = withContext(Dispatchers.IO) {
        // Ordering by ascending id returns the oldest events first, and rows with is_sending set
        // are skipped.
        database.openHelper.readableDatabase.query(
            "SELECT event, id, attempt_number, is_sending FROM common_events WHERE is_sending = 0 ORDER BY id LIMIT ?",
            arrayOf<Any>(limit)
        ).use { c ->
            buildList {
                // The column order follows the SELECT: event blob, id, attempt number, then
                // is_sending read back as a boolean.
                while (c.moveToNext()) add(EventItem(c.getBlob(0), c.getLong(1), c.getInt(2), c.getInt(3) != 0))
            }
        }
    }

    override fun observeCount(): Flow<Int> = count.asStateFlow()

    /**
     * Also pushes the fresh count to the flow returned by observeCount.
     */
    override suspend fun countEvents(): Int = withContext(Dispatchers.IO) { countNow().also { count.value = it } }

    override suspend fun clearEvents() = write {
        database.openHelper.writableDatabase.execSQL("DELETE FROM common_events")
    }

    /** Drops the oldest events beyond [limit] rows. */
    suspend fun trimTo(limit: Int) = write {
        // Keeps the limit newest ids and deletes the rest; with 150 rows and a limit of 100, the
        // 50 lowest ids are removed.
        database.openHelper.writableDatabase.execSQL(
            "DELETE FROM common_events WHERE id NOT IN (SELECT id FROM common_events ORDER BY id DESC LIMIT ?)",
            arrayOf<Any>(limit)
        )
    }

    /** Events left marked as sending by a stopped process go back to the queue. */
    suspend fun resetSending() = write {
        database.openHelper.writableDatabase.execSQL("UPDATE common_events SET is_sending = 0")
    }
}
