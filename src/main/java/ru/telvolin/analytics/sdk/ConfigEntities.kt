/*
 * Defines the rows of the config, variant and metadata tables, along with the Room adapters and
 * statements that write, update and clear them. Each writing Callable wraps one adapter or
 * statement call in a transaction on the DAO's database, and the query Callable reads one variants
 * row back. Variant lists are stored as comma-separated text: VariantsConverter joins them on
 * insert and the query splits them on read, so the two must stay in step.
 */
package ru.telvolin.analytics.sdk

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

// Rows and Room statements of the remote config tables (used by ConfigDatabaseDao).

class FetchedConfigEntity(@JvmField val flowId: String?, @JvmField val key: String?, @JvmField val value: String?)
class DefaultConfigEntity(@JvmField val flowId: String?, @JvmField val key: String?, @JvmField val value: String?)
class ActiveConfigEntity(@JvmField val flowId: String?, @JvmField val key: String?, @JvmField val value: String?)

/** A row of internal_meta_data. */
class EventEntry(@JvmField val flowId: String?, @JvmField val key: String?, @JvmField val value: String?)

class FetchedVariantEntity(@JvmField val flowId: String?, @JvmField val variants: List<Long>)
class ActiveVariantEntity(@JvmField val flowId: String?, @JvmField val variants: List<Long>)

/** Variant ids are stored comma-separated. */
class VariantsConverter {
    /**
     * For [3, 7] this gives "3,7"; an empty list gives an empty string.
     */
    fun fromList(variants: List<Long>): String = variants.joinToString(",")
}

/**
 * Binds SQL NULL for a null value, since bindString takes only a non-null string.
 */
private fun SupportSQLiteStatement.bindText(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

class FetchedVariantInsertAdapter(private val dao: ConfigDatabaseDao, database: AnalyticsDatabase) :
    EntityInsertionAdapter<FetchedVariantEntity>(database) {
    // OR REPLACE makes a row that conflicts with a stored one replace it instead of failing the
    // insert.
    override fun createQuery() = "INSERT OR REPLACE INTO `fetched_variants` (`flowId`,`variants`) VALUES (?,?)"
    override fun bind(statement: SupportSQLiteStatement, entity: FetchedVariantEntity) {
        statement.bindText(1, entity.flowId)
        // The list is stored as text through the DAO's converter, so reading must split it the
        // same way.
        statement.bindString(2, dao.converters.fromList(entity.variants))
    }
}

class ActiveVariantInsertAdapter(private val dao: ConfigDatabaseDao, database: AnalyticsDatabase) :
    EntityInsertionAdapter<ActiveVariantEntity>(database) {
    override fun createQuery() = "INSERT OR REPLACE INTO `active_variants` (`flowId`,`variants`) VALUES (?,?)"
    override fun bind(statement: SupportSQLiteStatement, entity: ActiveVariantEntity) {
        statement.bindText(1, entity.flowId)
        statement.bindString(2, dao.converters.fromList(entity.variants))
    }
}

class EventEntryUpdateAdapter(database: AnalyticsDatabase) : EntityDeletionOrUpdateAdapter<EventEntry>(database) {
    /**
     * Binds five values: the new flowId, key and value, then flowId and key again for the WHERE
     * clause. A row is therefore matched by its own pair, and only its value can change.
     */
    override fun createQuery() =
        "UPDATE `internal_meta_data` SET `flowId` = ?,`key` = ?,`value` = ? WHERE `flowId` = ? AND `key` = ?"
    override fun bind(statement: SupportSQLiteStatement, entity: EventEntry) {
        statement.bindText(1, entity.flowId)
        statement.bindText(2, entity.key)
        statement.bindText(3, entity.value)
        statement.bindText(4, entity.flowId)
        statement.bindText(5, entity.key)
    }
}

/**
 * A SharedSQLiteStatement reuses one compiled statement between acquire and release.
 */
class ClearInternalMetaStatement(database: AnalyticsDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery() = "DELETE FROM internal_meta_data"
}

/** Runs [block] in a transaction of the DAO's database. */
open class ConfigWriteCallable(private val dao: ConfigDatabaseDao, private val block: () -> Unit) : Callable<Unit> {
    override fun call() {
        // setTransactionSuccessful is reached only if block returns; if block throws,
        // endTransaction rolls the work back and the exception propagates.
        dao.database.beginTransaction()
        try {
            block()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}

/** Runs a shared delete statement in a transaction. */
open class ConfigClearCallable(dao: ConfigDatabaseDao, statement: SharedSQLiteStatement) : ConfigWriteCallable(dao, {
    /**
     * Every acquire is paired with a release in finally, so the shared statement is returned even
     * when the delete throws.
     */
    val acquired = statement.acquire()
    try {
        acquired.executeUpdateDelete()
    } finally {
        statement.release(acquired)
    }
})

/**
 * Each insert callable runs one adapter insert inside the transaction of ConfigWriteCallable.
 */
class InsertFetchedConfigsCallable(dao: ConfigDatabaseDao, list: List<FetchedConfigEntity>) :
    ConfigWriteCallable(dao, { dao.fetchedConfigInsertAdapter.insert(list) })
class InsertActiveConfigsCallable(dao: ConfigDatabaseDao, list: List<ActiveConfigEntity>) :
    ConfigWriteCallable(dao, { dao.activeConfigInsertAdapter.insert(list) })
class InsertDefaultConfigsCallable(dao: ConfigDatabaseDao, list: List<DefaultConfigEntity>) :
    ConfigWriteCallable(dao, { dao.defaultConfigInsertAdapter.insert(list) })
class InsertFetchedVariantCallable(dao: ConfigDatabaseDao, variant: FetchedVariantEntity) :
    ConfigWriteCallable(dao, { dao.fetchedVariantInsertAdapter.insert(variant) })
class InsertActiveVariantCallable(dao: ConfigDatabaseDao, variant: ActiveVariantEntity) :
    ConfigWriteCallable(dao, { dao.activeVariantInsertAdapter.insert(variant) })

/**
 * The statement property is read when the callable is built, but the delete runs only when call is
 * invoked.
 */
class ClearActiveConfigsCallable(dao: ConfigDatabaseDao) : ConfigClearCallable(dao, dao.clearActiveConfigStatement)
class ClearFetchedConfigsCallable(dao: ConfigDatabaseDao) : ConfigClearCallable(dao, dao.clearFetchedConfigStatement)
class ClearDefaultConfigsCallable(dao: ConfigDatabaseDao) : ConfigClearCallable(dao, dao.clearDefaultConfigStatement)
class ClearInternalMetaCallable(dao: ConfigDatabaseDao) : ConfigClearCallable(dao, dao.clearInternalMetaStatement)
class ClearActiveVariantsCallable(dao: ConfigDatabaseDao) : ConfigClearCallable(dao, dao.clearActiveVariantsStatement)

/** Reads the first fetched_variants row of the query, if any. */
class FetchedVariantQueryCallable(private val dao: ConfigDatabaseDao, private val query: RoomSQLiteQuery) :
    Callable<FetchedVariantEntity?> {
    override fun call(): FetchedVariantEntity? {
        // Passing false asks for no cursor copy, and null passes no cancellation signal.
        val cursor = dbQuery(dao.database, query, false, null)
        try {
            if (!cursor.moveToFirst()) return null
            val flowId = cursor.getString(cursor.getColumnIndexOrThrow("flowId"))
            val variants = cursor.getString(cursor.getColumnIndexOrThrow("variants"))
            // Works as the inverse of fromList: "3,7" gives [3, 7], and an empty string splits to
            // one empty piece that the filter drops, leaving an empty list.
            return FetchedVariantEntity(flowId, variants.split(",").filter { it.isNotEmpty() }.map { it.toLong() })
        } finally {
            cursor.close()
            // Closing the cursor and releasing the query both happen in finally, on the empty path
            // as well as the found path.
            query.release()
        }
    }
}
