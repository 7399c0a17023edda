/*
 * Defines the SQLite schema of fourteen tables and hands out data-access objects bound to it. The
 * tables hold event blobs with an attempt counter and a sending flag, per-session removal
 * counters, session and preference rows, keyed string values grouped by flowId, variant strings,
 * and per-key integer deadlines. Room drives the class: createOpenHelper supplies a delegate whose
 * callbacks create, drop, open and validate the tables, and createInvalidationTracker registers
 * the same table names for change notification. Each accessor lazily builds one DAO and caches it
 * in a volatile field, so all callers share that instance. The table list is repeated in
 * clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema,
 * and every copy plus the identity hash must change together.
 */
package ru.telvolin.analytics.sdk.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.telvolin.analytics.sdk.AnalyticsStore;
import ru.telvolin.analytics.sdk.PreferenceDao;
import ru.telvolin.analytics.sdk.ConfigDao;
import ru.telvolin.analytics.sdk.PreferenceDaoImpl;
import ru.telvolin.analytics.sdk.ErrorEventDao;
import ru.telvolin.analytics.sdk.RemoteConfigDao;
import ru.telvolin.analytics.sdk.ErrorEventDaoImpl;
import ru.telvolin.analytics.sdk.EcommerceEventDao;
import ru.telvolin.analytics.sdk.SessionStore;
import ru.telvolin.analytics.sdk.BlockedRequestDao;
import ru.telvolin.analytics.sdk.ConfigDaoImpl;
import ru.telvolin.analytics.sdk.EcommerceEventDaoImpl;
import ru.telvolin.analytics.sdk.SessionDaoImpl;
import ru.telvolin.analytics.sdk.BlockedRequestDaoImpl;
import ru.telvolin.analytics.sdk.BlockerRequestDao;
import ru.telvolin.analytics.sdk.EventDao;
import ru.telvolin.analytics.sdk.BlockerRequestDaoImpl;
import ru.telvolin.analytics.sdk.ConfigDatabaseDao;

/**
 * Each DAO field below is written only inside synchronized(this) in its accessor and read first
 * without the lock; volatile makes that unlocked read see a fully constructed object rather than a
 * half-initialised one.
 */
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /**
     * Stays null until remoteConfigDao() is first called; it holds the concrete class, while the
     * accessor returns it typed as RemoteConfigDao.
     */
    public volatile ConfigDatabaseDao _remoteConfigDao;
    public volatile BlockedRequestDaoImpl _blockedRequestDao;
    public volatile SessionDaoImpl _sessionStore;
    public volatile ErrorEventDaoImpl _errorEventDao;
    public volatile EcommerceEventDaoImpl _ecommerceEventDao;
    public volatile PreferenceDaoImpl _preferenceDao;
    public volatile ConfigDaoImpl _configDao;
    /**
     * Filled by analyticsStoreDao(), which returns it typed as EventDao rather than by its
     * declared class.
     */
    public volatile AnalyticsStore _analyticsStoreDao;
    public volatile BlockerRequestDaoImpl _blockerRequestDao;

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM
        // below all block on disk I/O.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            // All fourteen deletes share one transaction, so an exception partway through rolls
            // every table back. No foreign keys are declared, so the order of the deletes cannot
            // make any of them fail.
            beginTransaction();
            // DELETE without WHERE empties the table but leaves SQLite's AUTOINCREMENT counters
            // alone. If common_events last issued id 57, the next insert after clearing still gets
            // 58, not 1.
            database.execSQL("DELETE FROM `session`");
            database.execSQL("DELETE FROM `preference`");
            database.execSQL("DELETE FROM `common_events`");
            database.execSQL("DELETE FROM `error_events`");
            database.execSQL("DELETE FROM `session_with_removed_event`");
            database.execSQL("DELETE FROM `ecommerce_events`");
            database.execSQL("DELETE FROM `session_with_removed_ecommerce`");
            database.execSQL("DELETE FROM `fetched_config`");
            database.execSQL("DELETE FROM `default_config`");
            database.execSQL("DELETE FROM `active_config`");
            database.execSQL("DELETE FROM `internal_meta_data`");
            database.execSQL("DELETE FROM `fetched_variants`");
            database.execSQL("DELETE FROM `active_variants`");
            database.execSQL("DELETE FROM `blocked_requests`");
            // Without this mark, endTransaction in the finally block would roll back every delete
            // above.
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, after the transaction closes, even if a delete threw. A FULL
            // checkpoint copies write-ahead-log pages into the main file so VACUUM works on
            // current content. Only the side effect matters, so the returned cursor is closed at
            // once.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
            // transaction, the connection is still in one after endTransaction, so compaction is
            // skipped and the freed pages stay in the file.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Empty maps: no shadow tables and no views need mapping to the tables they stand for.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Writes to any table named here mark it invalid, so queries observing it rerun. A new
        // table left out of this list never notifies its observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "session", "preference", "common_events", "error_events", "session_with_removed_event", "ecommerce_events", "session_with_removed_ecommerce", "fetched_config", "default_config", "active_config", "internal_meta_data", "fetched_variants", "active_variants", "blocked_requests");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The open helper comes from the configuration's factory under the configured name.
        // RoomOpenHelper wraps the delegate below and is handed 41 as the delegate's version plus
        // two hash strings. On open it compares the hash stored in room_master_table with the
        // first one, also accepting the second, and refuses to open the database when neither
        // matches.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(41) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // One row per sessionIndex, which is the primary key; both columns are NOT NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `session` (`sessionIndex` INTEGER NOT NULL, `sessionCountForDevice` INTEGER NOT NULL, PRIMARY KEY(`sessionIndex`))");
                // cookieMatchingMaId is the only nullable column among the fourteen tables, and
                // validation below expects it to stay nullable.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `preference` (`id` INTEGER NOT NULL, `cookieMatchingMaId` TEXT, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes ids strictly increasing and never reused, even after rows
                // are deleted, so id order matches insertion order. is_sending is an INTEGER
                // because SQLite has no boolean type.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `common_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)");
                // Same column layout as common_events. Validation checks each table separately, so
                // the two layouts can only diverge if both the statement and its expected
                // TableInfo change.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `error_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)");
                // sessionIndex is assigned automatically, and sessionId must be supplied on every
                // insert.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `session_with_removed_event` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countRemoved` INTEGER NOT NULL)");
                // This index repeats the primary key's uniqueness, but validation expects it under
                // exactly this name. Dropping or renaming it makes the schema check fail.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionIndex` ON `session_with_removed_event` (`sessionIndex`)");
                // Allows at most one row per sessionId; inserting a second row with an existing
                // sessionId violates this index.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionId` ON `session_with_removed_event` (`sessionId`)");
                // Same layout as common_events; ecommerce rows get their own id sequence.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ecommerce_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)");
                // Mirrors session_with_removed_event, with its own pair of uniquely named indices.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `session_with_removed_ecommerce` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countRemoved` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_ecommerce_sessionIndex` ON `session_with_removed_ecommerce` (`sessionIndex`)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_ecommerce_sessionId` ON `session_with_removed_ecommerce` (`sessionId`)");
                // The composite key allows ("flowA", "timeout") and ("flowB", "timeout") to
                // coexist. Inserting ("flowA", "timeout") a second time conflicts on the key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `fetched_config` (`flowId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`flowId`, `key`))");
                // Same key layout as fetched_config. The three config tables differ only by name.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `default_config` (`flowId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`flowId`, `key`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `active_config` (`flowId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`flowId`, `key`))");
                // Shares the flowId/key/value layout of the config tables, so the same
                // composite-key rule applies.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `internal_meta_data` (`flowId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`flowId`, `key`))");
                // Holds one variants string per flowId; active_variants below has the same shape.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `fetched_variants` (`flowId` TEXT NOT NULL, `variants` TEXT NOT NULL, PRIMARY KEY(`flowId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `active_variants` (`flowId` TEXT NOT NULL, `variants` TEXT NOT NULL, PRIMARY KEY(`flowId`))");
                // One row per requestKey, with blockUntil stored as an INTEGER.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `blocked_requests` (`requestKey` TEXT NOT NULL, `blockUntil` INTEGER NOT NULL, PRIMARY KEY(`requestKey`))");
                // room_master_table is not among the fourteen data tables. It holds the identity
                // hash that RoomOpenHelper reads on each open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed row id keeps a single row, so re-running creation
                // overwrites the hash instead of adding a duplicate. The string must equal the
                // identity hash passed to RoomOpenHelper further down.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5997c8fe4dd04cbb4e727961962dada')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room calls this during a destructive migration, and createAllTables then
                // rebuilds the schema. IF EXISTS lets it run against a partial schema.
                // room_master_table is not dropped, because its row is replaced on re-creation.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `session`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `preference`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `common_events`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `error_events`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `session_with_removed_event`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ecommerce_events`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `session_with_removed_ecommerce`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `fetched_config`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `default_config`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `active_config`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `internal_meta_data`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `fetched_variants`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `active_variants`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `blocked_requests`");
                // mCallbacks may be null when no callbacks were registered. Callbacks hear
                // onDestructiveMigration only after every drop has run, so they see an empty
                // schema.
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int size = AnalyticsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AnalyticsDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs after the tables of a new database file have been created, so callbacks can
                // already seed rows into them.
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int size = AnalyticsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AnalyticsDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is assigned first so the invalidation tracker and the callbacks, which
                // may query, work through this same connection.
                AnalyticsDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // The tracker is prepared before any onOpen callback runs, so writes made by those
                // callbacks are already tracked.
                AnalyticsDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AnalyticsDatabase_Impl.this.mCallbacks != null) {
                    int size = AnalyticsDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AnalyticsDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes Room's full-text-search sync triggers before migrations run. No such
                // tables exist in this schema, and onPostMigrate rebuilds nothing.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected TableInfo for each table in turn and compares it with
                // TableInfo.read from the live file. The first mismatch returns at once with a
                // message naming the table, expected and found, and later tables go unchecked. An
                // invalid result makes RoomOpenHelper refuse to open the database.
                HashMap hashMap = new HashMap(2);
                // Column arguments are name, declared type, NOT NULL flag, position in the primary
                // key (0 means not part of it) and default value (none here).
                hashMap.put("sessionIndex", new TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, 1));
                hashMap.put("sessionCountForDevice", new TableInfo.Column("sessionCountForDevice", "INTEGER", true, 0, null, 1));
                // The empty third and fourth arguments mean no foreign keys and no indices are
                // expected on this table.
                TableInfo tableInfo = new TableInfo("session", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "session");
                if (!tableInfo.equals(read)) {
                    // The message pairs the table name with its entity class so a failure points
                    // at the Kotlin or Java type to reconcile.
                    return new RoomOpenHelper.ValidationResult(false, "session(ru.telvolin.analytics.sdk.session.data.entities.SessionEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // The false NOT NULL flag matches the nullable TEXT column in the CREATE
                // statement; marking it true would make every open fail validation.
                hashMap2.put("cookieMatchingMaId", new TableInfo.Column("cookieMatchingMaId", "TEXT", false, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("preference", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "preference");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "preference(ru.telvolin.analytics.sdk.persistence.dbsettings.DbSettingsEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, 1));
                // Position 1 makes id the sole primary-key column, matching INTEGER PRIMARY KEY
                // AUTOINCREMENT.
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("attempt_number", new TableInfo.Column("attempt_number", "INTEGER", true, 0, null, 1));
                hashMap3.put("is_sending", new TableInfo.Column("is_sending", "INTEGER", true, 0, null, 1));
                // Compared by column set and properties, not by column order, so id appearing
                // after event in the CREATE statement makes no difference.
                TableInfo tableInfo3 = new TableInfo("common_events", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "common_events");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "common_events(ru.telvolin.analytics.sdk.emitter.database.entities.CommonEventEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(4);
                hashMap4.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, 1));
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("attempt_number", new TableInfo.Column("attempt_number", "INTEGER", true, 0, null, 1));
                hashMap4.put("is_sending", new TableInfo.Column("is_sending", "INTEGER", true, 0, null, 1));
                // A separate TableInfo per table means a schema change to error_events alone fails
                // here without touching common_events.
                TableInfo tableInfo4 = new TableInfo("error_events", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "error_events");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "error_events(ru.telvolin.analytics.sdk.emitter.database.entities.ErrorEventEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(3);
                hashMap5.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
                hashMap5.put("sessionIndex", new TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, 1));
                hashMap5.put("countRemoved", new TableInfo.Column("countRemoved", "INTEGER", true, 0, null, 1));
                // No foreign keys are expected, but two indices are, unlike the tables checked
                // earlier.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(2);
                // Index name, uniqueness, column list and ASC order must all match the CREATE
                // UNIQUE INDEX statement, which orders ASC by default.
                hashSet2.add(new TableInfo.Index("index_session_with_removed_event_sessionIndex", true, Arrays.asList("sessionIndex"), Arrays.asList("ASC")));
                hashSet2.add(new TableInfo.Index("index_session_with_removed_event_sessionId", true, Arrays.asList("sessionId"), Arrays.asList("ASC")));
                TableInfo tableInfo5 = new TableInfo("session_with_removed_event", hashMap5, hashSet, hashSet2);
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "session_with_removed_event");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "session_with_removed_event(ru.telvolin.analytics.sdk.session.data.entities.SessionWithRemovedEventEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(4);
                hashMap6.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, 1));
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("attempt_number", new TableInfo.Column("attempt_number", "INTEGER", true, 0, null, 1));
                hashMap6.put("is_sending", new TableInfo.Column("is_sending", "INTEGER", true, 0, null, 1));
                // Same expected shape as common_events and error_events, checked against the
                // ecommerce table.
                TableInfo tableInfo6 = new TableInfo("ecommerce_events", hashMap6, new HashSet(0), new HashSet(0));
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "ecommerce_events");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "ecommerce_events(ru.telvolin.analytics.sdk.emitter.database.entities.EcommerceEventEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                HashMap hashMap7 = new HashMap(3);
                hashMap7.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
                hashMap7.put("sessionIndex", new TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, 1));
                hashMap7.put("countRemoved", new TableInfo.Column("countRemoved", "INTEGER", true, 0, null, 1));
                // Mirrors the expectations for session_with_removed_event, with no foreign keys
                // and two indices.
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(2);
                // These index names differ from the session_with_removed_event ones, since SQLite
                // index names must be unique across the whole database.
                hashSet4.add(new TableInfo.Index("index_session_with_removed_ecommerce_sessionIndex", true, Arrays.asList("sessionIndex"), Arrays.asList("ASC")));
                hashSet4.add(new TableInfo.Index("index_session_with_removed_ecommerce_sessionId", true, Arrays.asList("sessionId"), Arrays.asList("ASC")));
                TableInfo tableInfo7 = new TableInfo("session_with_removed_ecommerce", hashMap7, hashSet3, hashSet4);
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "session_with_removed_ecommerce");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "session_with_removed_ecommerce(ru.telvolin.analytics.sdk.session.data.entities.SessionWithRemovedEcommerceEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                HashMap hashMap8 = new HashMap(3);
                // Key position 1 for flowId and 2 for key match PRIMARY KEY(`flowId`, `key`); a
                // live table keyed as (key, flowId) fails this check.
                hashMap8.put("flowId", new TableInfo.Column("flowId", "TEXT", true, 1, null, 1));
                hashMap8.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, 1));
                hashMap8.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                // fetched_config is the first table with a two-column key; the same layout repeats
                // for the next three tables.
                TableInfo tableInfo8 = new TableInfo("fetched_config", hashMap8, new HashSet(0), new HashSet(0));
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "fetched_config");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "fetched_config(ru.telvolin.analytics.sdk.remoteconfig.data.entities.FetchedConfigEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                HashMap hashMap9 = new HashMap(3);
                hashMap9.put("flowId", new TableInfo.Column("flowId", "TEXT", true, 1, null, 1));
                hashMap9.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, 1));
                hashMap9.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                TableInfo tableInfo9 = new TableInfo("default_config", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "default_config");
                if (!tableInfo9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, "default_config(ru.telvolin.analytics.sdk.remoteconfig.data.entities.DefaultConfigEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                HashMap hashMap10 = new HashMap(3);
                hashMap10.put("flowId", new TableInfo.Column("flowId", "TEXT", true, 1, null, 1));
                hashMap10.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, 1));
                hashMap10.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                TableInfo tableInfo10 = new TableInfo("active_config", hashMap10, new HashSet(0), new HashSet(0));
                TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "active_config");
                if (!tableInfo10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, "active_config(ru.telvolin.analytics.sdk.remoteconfig.data.entities.ActiveConfigEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                HashMap hashMap11 = new HashMap(3);
                hashMap11.put("flowId", new TableInfo.Column("flowId", "TEXT", true, 1, null, 1));
                hashMap11.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, 1));
                hashMap11.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                TableInfo tableInfo11 = new TableInfo("internal_meta_data", hashMap11, new HashSet(0), new HashSet(0));
                TableInfo read11 = TableInfo.read(supportSQLiteDatabase, "internal_meta_data");
                if (!tableInfo11.equals(read11)) {
                    return new RoomOpenHelper.ValidationResult(false, "internal_meta_data(ru.telvolin.analytics.sdk.remoteconfig.data.entities.RemoteConfigInternalMetaData).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11);
                }
                // Only flowId is in the key, so the table holds one variants string per flowId.
                HashMap hashMap12 = new HashMap(2);
                hashMap12.put("flowId", new TableInfo.Column("flowId", "TEXT", true, 1, null, 1));
                hashMap12.put("variants", new TableInfo.Column("variants", "TEXT", true, 0, null, 1));
                TableInfo tableInfo12 = new TableInfo("fetched_variants", hashMap12, new HashSet(0), new HashSet(0));
                TableInfo read12 = TableInfo.read(supportSQLiteDatabase, "fetched_variants");
                if (!tableInfo12.equals(read12)) {
                    return new RoomOpenHelper.ValidationResult(false, "fetched_variants(ru.telvolin.analytics.sdk.remoteconfig.data.entities.FetchedVariantsEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + read12);
                }
                HashMap hashMap13 = new HashMap(2);
                hashMap13.put("flowId", new TableInfo.Column("flowId", "TEXT", true, 1, null, 1));
                hashMap13.put("variants", new TableInfo.Column("variants", "TEXT", true, 0, null, 1));
                TableInfo tableInfo13 = new TableInfo("active_variants", hashMap13, new HashSet(0), new HashSet(0));
                TableInfo read13 = TableInfo.read(supportSQLiteDatabase, "active_variants");
                if (!tableInfo13.equals(read13)) {
                    return new RoomOpenHelper.ValidationResult(false, "active_variants(ru.telvolin.analytics.sdk.remoteconfig.data.entities.ActiveVariantsEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + read13);
                }
                HashMap hashMap14 = new HashMap(2);
                // requestKey alone forms the key, so each key has at most one blockUntil value.
                hashMap14.put("requestKey", new TableInfo.Column("requestKey", "TEXT", true, 1, null, 1));
                hashMap14.put("blockUntil", new TableInfo.Column("blockUntil", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo14 = new TableInfo("blocked_requests", hashMap14, new HashSet(0), new HashSet(0));
                TableInfo read14 = TableInfo.read(supportSQLiteDatabase, "blocked_requests");
                if (!tableInfo14.equals(read14)) {
                    return new RoomOpenHelper.ValidationResult(false, "blocked_requests(ru.telvolin.analytics.sdk.network.blockerrequest.entity.BlockedRequest).\n Expected:\n" + tableInfo14 + "\n Found:\n" + read14);
                }
                // Reached only when all fourteen tables matched their expectations.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Left empty because onPreMigrate removed no full-text-search triggers that belong to
            // this schema.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "b5997c8fe4dd04cbb4e727961962dada", "0b85c98567fd8f20892bfc35317705cd")).build());
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so upgrades rely on migrations supplied in the
        // configuration or on destructive re-creation.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required, so the builder needs no spec instances.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the nine DAO types maps to an empty list, meaning none needs a type converter
        // supplied at build time.
        HashMap hashMap = new HashMap();
        hashMap.put(RemoteConfigDao.class, Collections.emptyList());
        hashMap.put(BlockedRequestDao.class, Collections.emptyList());
        hashMap.put(SessionStore.class, Collections.emptyList());
        hashMap.put(ErrorEventDao.class, Collections.emptyList());
        hashMap.put(EcommerceEventDao.class, Collections.emptyList());
        hashMap.put(PreferenceDao.class, Collections.emptyList());
        hashMap.put(ConfigDao.class, Collections.emptyList());
        hashMap.put(EventDao.class, Collections.emptyList());
        hashMap.put(BlockerRequestDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
    public final BlockedRequestDao blockedRequestDao() {
        // Double-checked locking: a non-null cached value is returned without taking the lock.
        // Otherwise the lock on this is taken and the field is checked again, because another
        // thread may have built the DAO in between. If two threads both see null, the first
        // creates the object and the second, once it holds the lock, finds it set and returns the
        // same instance.
        BlockedRequestDao blockedRequestDao;
        if (this._blockedRequestDao != null) {
            return this._blockedRequestDao;
        }
        synchronized (this) {
            // Re-checking under the lock is what keeps a single BlockedRequestDaoImpl per
            // database.
            if (this._blockedRequestDao == null) {
                this._blockedRequestDao = new BlockedRequestDaoImpl(this);
            }
            // The value is copied inside the lock so the method returns exactly what it saw there.
            blockedRequestDao = this._blockedRequestDao;
        }
        return blockedRequestDao;
    }

    @Override // ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
    public final ErrorEventDao errorEventDao() {
        ErrorEventDao errorEventDao;
        // Same double-checked pattern as blockedRequestDao, caching one ErrorEventDaoImpl.
        if (this._errorEventDao != null) {
            return this._errorEventDao;
        }
        synchronized (this) {
            if (this._errorEventDao == null) {
                // The DAO gets this database and so reaches its tables through this instance's
                // open helper.
                this._errorEventDao = new ErrorEventDaoImpl(this);
            }
            errorEventDao = this._errorEventDao;
        }
        return errorEventDao;
    }

    @Override // ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
    public final PreferenceDao preferenceDao() {
        PreferenceDao preferenceDao;
        // Unlocked fast path; after the first call, no thread waits on the lock again.
        if (this._preferenceDao != null) {
            return this._preferenceDao;
        }
        synchronized (this) {
            // Created at most once; the lock is the database object itself, shared with every
            // other accessor here.
            if (this._preferenceDao == null) {
                this._preferenceDao = new PreferenceDaoImpl(this);
            }
            preferenceDao = this._preferenceDao;
        }
        return preferenceDao;
    }

    @Override // ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
    public final BlockerRequestDao blockerRequestDao() {
        BlockerRequestDao blockerRequestDao;
        // Same lazy single-instance pattern, for BlockerRequestDaoImpl.
        if (this._blockerRequestDao != null) {
            return this._blockerRequestDao;
        }
        synchronized (this) {
            if (this._blockerRequestDao == null) {
                this._blockerRequestDao = new BlockerRequestDaoImpl(this);
            }
            blockerRequestDao = this._blockerRequestDao;
        }
        return blockerRequestDao;
    }

    @Override // ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
    public final EcommerceEventDao ecommerceEventDao() {
        EcommerceEventDao ecommerceEventDao;
        // Returns the cached ecommerce DAO once it has been built.
        if (this._ecommerceEventDao != null) {
            return this._ecommerceEventDao;
        }
        synchronized (this) {
            if (this._ecommerceEventDao == null) {
                // Built on first demand, so unused DAOs are never constructed.
                this._ecommerceEventDao = new EcommerceEventDaoImpl(this);
            }
            ecommerceEventDao = this._ecommerceEventDao;
        }
        return ecommerceEventDao;
    }

    @Override // ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
    public final RemoteConfigDao remoteConfigDao() {
        RemoteConfigDao remoteConfigDao;
        // The field's concrete type is returned through the RemoteConfigDao interface.
        if (this._remoteConfigDao != null) {
            return this._remoteConfigDao;
        }
        synchronized (this) {
            if (this._remoteConfigDao == null) {
                // A ConfigDatabaseDao instance serves as the RemoteConfigDao for this database.
                this._remoteConfigDao = new ConfigDatabaseDao(this);
            }
            remoteConfigDao = this._remoteConfigDao;
        }
        return remoteConfigDao;
    }

    @Override // ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
    public final SessionStore sessionStore() {
        SessionStore sessionStore;
        // Fast path for the session DAO, which is published through the volatile field.
        if (this._sessionStore != null) {
            return this._sessionStore;
        }
        synchronized (this) {
            if (this._sessionStore == null) {
                // A SessionDaoImpl is created and cached under the SessionStore type.
                this._sessionStore = new SessionDaoImpl(this);
            }
            sessionStore = this._sessionStore;
        }
        return sessionStore;
    }

    @Override // ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
    public final EventDao analyticsStoreDao() {
        EventDao analyticsStoreDao;
        // Fast path for the cached object returned as EventDao.
        if (this._analyticsStoreDao != null) {
            return this._analyticsStoreDao;
        }
        synchronized (this) {
            if (this._analyticsStoreDao == null) {
                // An AnalyticsStore instance is created here and handed out as the EventDao.
                this._analyticsStoreDao = new AnalyticsStore(this);
            }
            analyticsStoreDao = this._analyticsStoreDao;
        }
        return analyticsStoreDao;
    }

    @Override // ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
    public final ConfigDao configDao() {
        ConfigDao configDao;
        // Same pattern for the last accessor, caching one ConfigDaoImpl.
        if (this._configDao != null) {
            return this._configDao;
        }
        synchronized (this) {
            if (this._configDao == null) {
                // Built once per database, then shared with every later caller.
                this._configDao = new ConfigDaoImpl(this);
            }
            configDao = this._configDao;
        }
        return configDao;
    }
}
