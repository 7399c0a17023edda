package ru.telvolin.analytics.sdk

import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

// Rows of the analytics database's event tables (common_events, error_events, ecommerce_events)
// and of the tables that count events removed per session.

/** An event as stored: the serialized event. */
class EventPayload(@JvmField val bytes: ByteArray)

/** Stores an event payload in a BLOB column and reads it back (null stays null). */
object BlobConverter {
    @JvmStatic fun toBlob(payload: EventPayload?): ByteArray? = payload?.bytes

    @JvmStatic fun fromBlob(blob: ByteArray?): EventPayload? = blob?.let(::EventPayload)
}

/** A row of common_events or error_events; id 0 lets the table assign one. */
class ErrorEventEntity(
    @JvmField val event: EventPayload?,
    @JvmField val id: Long,
    @JvmField val attemptNumber: Long,
    @JvmField val isSending: Boolean,
)

/** A row of ecommerce_events; id 0 lets the table assign one. */
class EcommerceEvent(
    @JvmField val payload: EventPayload?,
    @JvmField val id: Long,
    @JvmField val attemptNumber: Long,
    @JvmField val sending: Boolean,
)

/** How many events of a session were dropped (session_with_removed_event / _ecommerce). */
class RemovedEventEntity(
    @JvmField val sessionId: String?,
    @JvmField val sessionIndex: Int,
    @JvmField val countRemoved: Int,
)

/** Inserts common_events rows. */
class CommonEventInsertAdapter(database: AnalyticsDatabase) : EntityInsertionAdapter<ErrorEventEntity>(database) {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `common_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ErrorEventEntity) {
        BlobConverter.toBlob(entity.event)?.let { statement.bindBlob(1, it) } ?: statement.bindNull(1)
        statement.bindLong(2, entity.id)
        statement.bindLong(3, entity.attemptNumber)
        statement.bindLong(4, if (entity.isSending) 1 else 0)
    }
}

/** Empties session_with_removed_event. */
class ClearSessionWithRemovedStatement(database: AnalyticsDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "DELETE FROM session_with_removed_event"
}
