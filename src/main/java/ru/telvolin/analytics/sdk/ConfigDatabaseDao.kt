/*
 * Room DAO for the remote-config tables: fetched, active and default configs, fetched and active
 * variants, and internal metadata. Every write goes through CoroutinesRoom.execute with
 * inTransaction set to true and hands this DAO plus its arguments to a task object. Reads are
 * either one-shot suspend queries that carry a cancellation signal, or Flows that Room runs again
 * whenever the table they name changes. Each read binds the flowId as parameter 1. The
 * transactionWith methods run the interface's default implementations inside one Room transaction.
 */
package ru.telvolin.analytics.sdk

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as dbQuery
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import java.util.concurrent.Callable

class ConfigDatabaseDao(database: AnalyticsDatabase) : RemoteConfigDao {
    val converters = VariantsConverter()
    @JvmField val database: RoomDatabase = database
    /**
     * The insert adapters and delete statements are built once for each DAO, all on the same
     * database. The write methods pass this DAO to their task objects instead of calling these
     * fields themselves.
     */
    val fetchedConfigInsertAdapter = FetchedConfigInsertionAdapter(database)
    val activeConfigInsertAdapter = ActiveConfigInsertAdapter(database)
    val defaultConfigInsertAdapter = DefaultConfigInsertAdapter(database)
    val fetchedVariantInsertAdapter = FetchedVariantInsertAdapter(this, database)
    val activeVariantInsertAdapter = ActiveVariantInsertAdapter(this, database)
    val clearFetchedConfigStatement = FetchedConfigDeleteStatement(database)
    val clearActiveConfigStatement = ActiveConfigDeleteStatement(database)
    val clearDefaultConfigStatement = DeleteDefaultConfigStatement(database)

    init {
        DeleteFetchedVariantsStatement(database)
    }

    val clearActiveVariantsStatement = DeleteActiveVariantsStatement(database)
    val clearInternalMetaStatement = ClearInternalMetaStatement(database)
    /**
     * Room's EntityUpsertionAdapter tries the insert adapter first and falls back to the update
     * adapter when the insert hits a unique-constraint conflict. This lets upsertEvent store an
     * EventEntry whether or not its row already exists.
     */
    @JvmField val upsertAdapter = EntityUpsertionAdapter<EventEntry>(
        MetaDataInsertAdapter(database),
        EventEntryUpdateAdapter(database)
    )

    override suspend fun insertFetchedConfigs(list: List<FetchedConfigEntity>) {
        // Passing true runs the insert inside a transaction, so the list is written completely or
        // not at all.
        CoroutinesRoom.execute(database, true, InsertFetchedConfigsCallable(this, list))
    }

    override suspend fun clearActiveConfigs() {
        CoroutinesRoom.execute(database, true, ClearActiveConfigsCallable(this))
    }

    override fun flowDefaultConfigs(flowId: String?): Flow<List<DefaultConfigEntity>> {
        // A null flowId is bound as SQL NULL. Because flowId = NULL is never true in SQL, such a
        // query returns no rows.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM default_config WHERE flowId = ?", 1)
        if (flowId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, flowId)
        }
        // The Flow re-runs call() every time the default_config table is invalidated. It emits a
        // fresh list on each change, and Room keeps the query off the main thread.
        return CoroutinesRoom.createFlow(database, false, arrayOf("default_config"), object : Callable<List<DefaultConfigEntity>> {
            override fun call(): List<DefaultConfigEntity> {
                val cursor = dbQuery(database, query, false, null)
                val list: ArrayList<DefaultConfigEntity>
                try {
                    // Columns are looked up by name because of SELECT *, so the column order does
                    // not matter. A missing column throws before any row is read.
                    val flowIdIndex = getColumnIndexOrThrow(cursor, "flowId")
                    val keyIndex = getColumnIndexOrThrow(cursor, "key")
                    val valueIndex = getColumnIndexOrThrow(cursor, "value")
                    // The list is sized to the cursor's row count up front; a cursor with no rows
                    // gives an empty list, not null.
                    list = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val rowFlowId = if (cursor.isNull(flowIdIndex)) null else cursor.getString(flowIdIndex)
                        val rowKey = if (cursor.isNull(keyIndex)) null else cursor.getString(keyIndex)
                        val rowValue = if (cursor.isNull(valueIndex)) null else cursor.getString(valueIndex)
                        list.add(DefaultConfigEntity(rowFlowId, rowKey, rowValue))
                    }
                } finally {
                    cursor.close()
                }
                return list
            }

            // call() runs again on each emission, so the query cannot be released after one read.
            // It is released only when this callable object is finalized.
            fun finalize() {
                query.release()
            }
        })
    }

    override suspend fun insertActiveConfig(configs: List<ActiveConfigEntity>) {
        CoroutinesRoom.execute(database, true, InsertActiveConfigsCallable(this, configs))
    }

    override suspend fun getFetchedConfig(flowId: String?): List<FetchedConfigEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fetched_config WHERE flowId = ?", 1)
        if (flowId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, flowId)
        }
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        val signal = createCancellationSignal()
        // Passing false runs this read without a transaction; FlowItemsQuery receives the bound
        // query.
        return CoroutinesRoom.execute(database, false, signal, FlowItemsQuery(this, query))
    }

    override suspend fun insertDefaultConfigs(configs: List<DefaultConfigEntity>) {
        CoroutinesRoom.execute(database, true, InsertDefaultConfigsCallable(this, configs))
    }

    override suspend fun insertFetchedVariants(variant: FetchedVariantEntity) {
        CoroutinesRoom.execute(database, true, InsertFetchedVariantCallable(this, variant))
    }

    override suspend fun insertActiveVariants(variant: ActiveVariantEntity) {
        CoroutinesRoom.execute(database, true, InsertActiveVariantCallable(this, variant))
    }

    override suspend fun transactionWithEntry(
        entry: EventEntry,
        configs: ArrayList<FetchedConfigEntity>,
        record: FetchedVariantEntity
    ) {
        // withTransaction makes every database call made by the default implementation commit
        // together, or roll back if any of them throws.
        database.withTransaction { super.transactionWithEntry(entry, configs, record) }
    }

    override suspend fun transactionWithList(configs: ArrayList<DefaultConfigEntity>) {
        database.withTransaction { super.transactionWithList(configs) }
    }

    override suspend fun transactionWithFlow(
        flowId: String,
        entry: EventEntry
    ) {
        database.withTransaction { super.transactionWithFlow(flowId, entry) }
    }

    override fun flowActiveConfigs(flowId: String?): Flow<List<ActiveConfigEntity>> {
        // Built the same way as flowDefaultConfigs, but it observes the active_config table and
        // maps rows to ActiveConfigEntity.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM active_config WHERE flowId = ?", 1)
        if (flowId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, flowId)
        }
        return CoroutinesRoom.createFlow(database, false, arrayOf("active_config"), object : Callable<List<ActiveConfigEntity>> {
            override fun call(): List<ActiveConfigEntity> {
                val cursor = dbQuery(database, query, false, null)
                val list: ArrayList<ActiveConfigEntity>
                try {
                    val flowIdIndex = getColumnIndexOrThrow(cursor, "flowId")
                    val keyIndex = getColumnIndexOrThrow(cursor, "key")
                    val valueIndex = getColumnIndexOrThrow(cursor, "value")
                    list = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val rowFlowId = if (cursor.isNull(flowIdIndex)) null else cursor.getString(flowIdIndex)
                        val rowKey = if (cursor.isNull(keyIndex)) null else cursor.getString(keyIndex)
                        val rowValue = if (cursor.isNull(valueIndex)) null else cursor.getString(valueIndex)
                        list.add(ActiveConfigEntity(rowFlowId, rowKey, rowValue))
                    }
                } finally {
                    cursor.close()
                }
                return list
            }

            // The query is kept alive for repeated emissions and released only at finalization.
            fun finalize() {
                query.release()
            }
        })
    }

    override suspend fun clearFetchedConfigs() {
        CoroutinesRoom.execute(database, true, ClearFetchedConfigsCallable(this))
    }

    override suspend fun clearDefaultConfigs() {
        CoroutinesRoom.execute(database, true, ClearDefaultConfigsCallable(this))
    }

    override suspend fun clearInternalMeta() {
        CoroutinesRoom.execute(database, true, ClearInternalMetaCallable(this))
    }

    override suspend fun clearActiveVariants() {
        CoroutinesRoom.execute(database, true, ClearActiveVariantsCallable(this))
    }

    override suspend fun upsertEvent(entity: EventEntry) {
        CoroutinesRoom.execute(database, true, UpsertTask(this, entity))
    }

    override suspend fun getInternalMeta(flowId: String?, key: String): EventEntry? {
        // key is wrapped in backticks because it is an SQL keyword, which keeps it from being
        // parsed as syntax.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM internal_meta_data WHERE flowId = ? AND `key` = ?", 2)
        if (flowId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, flowId)
        }
        query.bindString(2, key)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, object : Callable<EventEntry?> {
            override fun call(): EventEntry? {
                var result: EventEntry? = null
                val cursor = dbQuery(database, query, false, null)
                try {
                    val flowIdIndex = getColumnIndexOrThrow(cursor, "flowId")
                    val keyIndex = getColumnIndexOrThrow(cursor, "key")
                    val valueIndex = getColumnIndexOrThrow(cursor, "value")
                    // Only the first matching row is read. If no row matches, result stays null
                    // and the method returns null.
                    if (cursor.moveToFirst()) {
                        val rowFlowId = if (cursor.isNull(flowIdIndex)) null else cursor.getString(flowIdIndex)
                        val rowKey = if (cursor.isNull(keyIndex)) null else cursor.getString(keyIndex)
                        val rowValue = if (cursor.isNull(valueIndex)) null else cursor.getString(valueIndex)
                        result = EventEntry(rowFlowId, rowKey, rowValue)
                    }
                } finally {
                    cursor.close()
                    // This is a one-shot read, so the query is released here right after its
                    // single use. The Flow callables instead release their query in finalize.
                    query.release()
                }
                return result
            }
        })
    }

    override suspend fun getFetchedVariants(flowId: String?): FetchedVariantEntity? {
        // LIMIT 1 means the callable gets at most one row for the flowId.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fetched_variants WHERE flowId = ? LIMIT 1", 1)
        if (flowId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, flowId)
        }
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, FetchedVariantQueryCallable(this, query))
    }

    override fun flowActiveVariants(flowId: String?): Flow<List<ActiveVariantEntity>> {
        // Because of LIMIT 1, each emitted list has either zero or one element, even though the
        // type is a List.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM active_variants WHERE flowId = ? LIMIT 1", 1)
        if (flowId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, flowId)
        }
        return CoroutinesRoom.createFlow(database, false, arrayOf("active_variants"), object : Callable<List<ActiveVariantEntity>> {
            override fun call(): List<ActiveVariantEntity> {
                val cursor = dbQuery(database, query, false, null)
                val list: ArrayList<ActiveVariantEntity>
                try {
                    val flowIdIndex = getColumnIndexOrThrow(cursor, "flowId")
                    val variantsIndex = getColumnIndexOrThrow(cursor, "variants")
                    list = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val rowFlowId = if (cursor.isNull(flowIdIndex)) null else cursor.getString(flowIdIndex)
                        val variantsValue = if (cursor.isNull(variantsIndex)) null else cursor.getString(variantsIndex)
                        // The variants column holds comma-separated ids, none for an empty list
                        val variants = variantsValue!!.split(",").filter { it.isNotEmpty() }.map { it.toLong() }
                        // For the value "3,7", variants becomes [3, 7]. For "", split returns
                        // [""], which the filter removes, leaving an empty list. A NULL column
                        // makes !! throw, and a piece that is not a number makes toLong throw
                        // NumberFormatException.
                        list.add(ActiveVariantEntity(rowFlowId, variants))
                    }
                } finally {
                    cursor.close()
                }
                return list
            }

            // The query is released only when the callable is finalized, because the Flow re-runs
            // call().
            fun finalize() {
                query.release()
            }
        })
    }
}
