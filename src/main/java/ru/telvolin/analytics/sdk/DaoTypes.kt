package ru.telvolin.analytics.sdk

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

// Entities and DAO types of the analytics database (persistence/AnalyticsDatabase) that the tree lacks.

/** A request the collector asked not to repeat before [blockUntil] (ms); table blocked_requests. */
data class BlockedRequest(@JvmField val requestKey: String?, @JvmField val blockUntil: Long)

/** The single row of table preference. */
data class PreferenceEntity(@JvmField val cookieMatchingMaId: String?, @JvmField val id: Long)

/** Table error_events. */
interface ErrorEventDao

/** Table ecommerce_events. */
interface EcommerceEventDao

/** Table blocked_requests, as the request blocker sees it. */
interface BlockerRequestDao

/** The flow's config values. */
interface ConfigDao

/** blocked_requests rows of one key go away. */
class BlockedRequestClearStatement(database: AnalyticsDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "DELETE FROM blocked_requests WHERE requestKey = ?"
}

/** Sets a session's count for the device. */
class SessionUpdateStatement(database: AnalyticsDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "UPDATE session SET sessionCountForDevice = ? WHERE sessionIndex = ?"
}

/** Stores one session row in a transaction. */
class SessionStoreCallable(private val dao: SessionDaoImpl, private val entity: SessionEntity) : Callable<Unit> {
    override fun call() {
        dao.__db.beginTransaction()
        try {
            @Suppress("UNCHECKED_CAST")
            (dao.__insertionAdapterOfSessionInsert as EntityInsertionAdapter<SessionEntity>).insert(entity)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}

/** common_events (and the per-session removal counts). */
class ErrorEventDaoImpl(database: AnalyticsDatabase) : ErrorEventDao {
    @JvmField val database: RoomDatabase = database
    @JvmField val __db: RoomDatabase = database
    @JvmField val converter = BlobConverter
    @JvmField val insertAdapter = CommonEventInsertAdapter(database)
    @JvmField val handleAdapter = CommonEventUpdateAdapter(this, database)
    @JvmField val handleMultipleAdapter = CommonEventDeleteAdapter(database)
    @JvmField val clearSessionWithRemovedStatement = ClearSessionWithRemovedStatement(database)
}

/** error_events. */
class EcommerceEventDaoImpl(database: AnalyticsDatabase) : EcommerceEventDao {
    @JvmField val database: RoomDatabase = database
    @JvmField val __db: RoomDatabase = database
    @JvmField val converter = BlobConverter
    @JvmField val insertAdapter = ErrorEventInsertAdapter(this, database)
    @JvmField val handleAdapter = ErrorEventUpdateAdapter(this, database)
    @JvmField val deleteAllStatement = DeleteAllErrorEventsStatement(database)
    @JvmField val clearStatement = DeleteOldestErrorEventStatement(database)
}

/** session_with_removed_event. */
class ConfigDaoImpl(database: AnalyticsDatabase) : ConfigDao {
    @JvmField val database: RoomDatabase = database
    @JvmField val insertionAdapter = RemovedEventInsertAdapter(database)
    @JvmField val deletionOrUpdateAdapter = RemovedEventDeleteAdapter(database)
}

/** ecommerce_events. */
class BlockerRequestDaoImpl(database: AnalyticsDatabase) : BlockerRequestDao {
    @JvmField val database: RoomDatabase = database
    @JvmField val converter = BlobConverter
    @JvmField val insertAdapter = EcommerceEventInsertAdapter(this, database)
    @JvmField val deletionOrUpdateAdapter = EcommerceEventUpdateAdapter(this, database)
    @JvmField val deleteAdapter = EcommerceEventDeleteAdapter(database)
    @JvmField val deleteAllStatement = EcommerceEventDeleteAllStatement(database)
}
