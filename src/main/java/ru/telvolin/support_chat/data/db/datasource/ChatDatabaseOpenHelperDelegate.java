/*
 * Describes the chat store's SQLite schema at version 35 and handles the lifecycle hooks that
 * Room's open helper calls. On a new file Room calls createAllTables and then onCreate. It calls
 * dropAllTables when it wipes the data, onPreMigrate and onPostMigrate around migrations,
 * onValidateSchema to compare the tables on disk with the expected ones, and onOpen on every open.
 * Most tables use user_key, id (or payload_id) and slave_id as their key. Seven of them (the
 * client, operator and bot message tables) cascade from common_message through foreign keys, which
 * are enforced only because onOpen enables them. Lifecycle events are passed on to the callbacks
 * registered on the held database object.
 */
package ru.telvolin.support_chat.data.db.datasource;

import androidx.room.RoomDatabase.Callback;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Room open-helper delegate that creates, drops and validates the chat database schema.
 */
public final class ChatDatabaseOpenHelperDelegate extends Delegate {
    /**
     * Database instance that receives the open connection and supplies the callback lists; set
     * once in the constructor and read by dropAllTables, onCreate and onOpen.
     */
    public final ChatDatabaseImpl_Impl chatDatabase;

    /**
     * Passes 35 to Room as the schema version this layout represents. The table SQL below, the
     * identity value written to room_master_table and the expectations in onValidateSchema all
     * describe the same layout, so they must change together with this number.
     */
    public ChatDatabaseOpenHelperDelegate(ChatDatabaseImpl_Impl chatDatabaseImpl_Impl) {
        super(35);
        this.chatDatabase = chatDatabaseImpl_Impl;
    }

    /**
     * Creates every table and index with IF NOT EXISTS, so running it on a file that already has
     * some of them leaves those alone and adds only what is missing. Several tables declare
     * foreign keys to common_message before that table exists. SQLite accepts this because it
     * checks foreign keys when rows change, not when tables are created.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
        // Dialogs use the triple user_key, id, slave_id as their key. name and photo_url are the
        // only nullable columns, which onValidateSchema mirrors with a not-null flag of false.
        database.execSQL("CREATE TABLE IF NOT EXISTS `dialog` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `start_at` INTEGER NOT NULL, `is_closed` INTEGER NOT NULL, `is_valuated` INTEGER NOT NULL, `name` TEXT, `photo_url` TEXT, PRIMARY KEY(`user_key`, `id`, `slave_id`))");
        // The CASCADE clauses tie each row to the common_message row with the same key triple.
        // Deleting that parent row deletes this row, and changing the parent's key rewrites this
        // row's key. This holds only while onOpen has foreign keys switched on.
        database.execSQL("CREATE TABLE IF NOT EXISTS `client_text_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `dialog_id` TEXT, `text` TEXT, `send_at` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`), FOREIGN KEY(`user_key`, `id`, `slave_id`) REFERENCES `common_message`(`user_key`, `id`, `slave_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Non-unique index over the same three columns the foreign key uses. onValidateSchema
        // expects it by this exact name, so renaming it here alone makes validation fail.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_client_text_message_user_key_id_slave_id` ON `client_text_message` (`user_key`, `id`, `slave_id`)");
        // Has no foreign key, so the common_message cascade never removes or rekeys system_message
        // rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `system_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `dialog_id` TEXT, `send_at` INTEGER NOT NULL, `command_type` TEXT NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`))");
        // dialog_id comes before slave_id in the column order, but the primary key is still
        // user_key, id, slave_id. text is NOT NULL here, while client_text_message allows it to be
        // null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `operator_text_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `slave_id` TEXT NOT NULL, `text` TEXT NOT NULL, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `status` TEXT NOT NULL, `operator_id` TEXT, `avatar_url` TEXT, `operator_name` TEXT, PRIMARY KEY(`user_key`, `id`, `slave_id`), FOREIGN KEY(`user_key`, `id`, `slave_id`) REFERENCES `common_message`(`user_key`, `id`, `slave_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_operator_text_message_user_key_id_slave_id` ON `operator_text_message` (`user_key`, `id`, `slave_id`)");
        // file_url is nullable, while file_name, file_size_in_bytes and progress are required, so
        // a row can be stored without any file_url.
        database.execSQL("CREATE TABLE IF NOT EXISTS `client_image_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `dialog_id` TEXT, `file_url` TEXT, `file_name` TEXT NOT NULL, `file_size_in_bytes` INTEGER NOT NULL, `send_at` INTEGER NOT NULL, `status` TEXT NOT NULL, `progress` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`), FOREIGN KEY(`user_key`, `id`, `slave_id`) REFERENCES `common_message`(`user_key`, `id`, `slave_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_client_image_message_user_key_id_slave_id` ON `client_image_message` (`user_key`, `id`, `slave_id`)");
        // Same columns and constraints as client_image_message; only the table and index names
        // differ, and onValidateSchema checks the two tables separately.
        database.execSQL("CREATE TABLE IF NOT EXISTS `client_file_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `dialog_id` TEXT, `file_url` TEXT, `file_name` TEXT NOT NULL, `file_size_in_bytes` INTEGER NOT NULL, `send_at` INTEGER NOT NULL, `status` TEXT NOT NULL, `progress` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`), FOREIGN KEY(`user_key`, `id`, `slave_id`) REFERENCES `common_message`(`user_key`, `id`, `slave_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_client_file_message_user_key_id_slave_id` ON `client_file_message` (`user_key`, `id`, `slave_id`)");
        // Adds the nullable operator_id, avatar_url and operator_name to the file columns used by
        // the client image table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `operator_image_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `slave_id` TEXT NOT NULL, `file_url` TEXT, `file_name` TEXT NOT NULL, `file_size_in_bytes` INTEGER NOT NULL, `send_at` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `status` TEXT NOT NULL, `operator_id` TEXT, `avatar_url` TEXT, `operator_name` TEXT, PRIMARY KEY(`user_key`, `id`, `slave_id`), FOREIGN KEY(`user_key`, `id`, `slave_id`) REFERENCES `common_message`(`user_key`, `id`, `slave_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_operator_image_message_user_key_id_slave_id` ON `operator_image_message` (`user_key`, `id`, `slave_id`)");
        // Same column set and constraints as operator_image_message; it also cascades from
        // common_message.
        database.execSQL("CREATE TABLE IF NOT EXISTS `operator_file_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `slave_id` TEXT NOT NULL, `file_url` TEXT, `file_name` TEXT NOT NULL, `file_size_in_bytes` INTEGER NOT NULL, `send_at` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `status` TEXT NOT NULL, `operator_id` TEXT, `avatar_url` TEXT, `operator_name` TEXT, PRIMARY KEY(`user_key`, `id`, `slave_id`), FOREIGN KEY(`user_key`, `id`, `slave_id`) REFERENCES `common_message`(`user_key`, `id`, `slave_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_operator_file_message_user_key_id_slave_id` ON `operator_file_message` (`user_key`, `id`, `slave_id`)");
        // date_end is stored as TEXT, unlike the INTEGER send_at. question_number and
        // question_quantity are the only nullable columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `question_type` TEXT NOT NULL, `question` TEXT NOT NULL, `date_end` TEXT NOT NULL, `question_number` INTEGER, `question_quantity` INTEGER, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`))");
        // id is declared without NOT NULL, so onValidateSchema expects a not-null flag of false
        // for it. As an INTEGER PRIMARY KEY it takes a fresh value from SQLite when inserted as
        // null. Options point to a survey only through the indexed survey_id column and have no
        // foreign key, so deleting a survey row leaves its options in place.
        database.execSQL("CREATE TABLE IF NOT EXISTS `answer_option` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `survey_id` TEXT NOT NULL, `user_key` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `answer_number` TEXT NOT NULL, `description` TEXT NOT NULL)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_answer_option_survey_id` ON `answer_option` (`survey_id`)");
        // The four-part key (user_key, payload_id, index, slave_id) lets one payload hold several
        // text rows, told apart by index. The foreign key uses only the other three columns and
        // maps payload_id onto common_message.id. For example, rows with index 0 and 1 for payload
        // p under user u and slave s are both deleted when common_message row (u, p, s) is
        // deleted.
        database.execSQL("CREATE TABLE IF NOT EXISTS `bot_text_message` (`index` INTEGER NOT NULL, `user_key` TEXT NOT NULL, `payload_id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `dialog_id` TEXT, `text` TEXT NOT NULL, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `status` TEXT NOT NULL, `bot_id` TEXT, `avatar_url` TEXT, `bot_name` TEXT, PRIMARY KEY(`user_key`, `payload_id`, `index`, `slave_id`), FOREIGN KEY(`user_key`, `payload_id`, `slave_id`) REFERENCES `common_message`(`user_key`, `id`, `slave_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index over exactly the foreign-key columns (without index), named as onValidateSchema
        // expects.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_bot_text_message_user_key_payload_id_slave_id` ON `bot_text_message` (`user_key`, `payload_id`, `slave_id`)");
        // Uses the same four-part key as bot_text_message but has no foreign key, so button rows
        // are not removed by the common_message cascade.
        database.execSQL("CREATE TABLE IF NOT EXISTS `buttons` (`index` INTEGER NOT NULL, `user_key` TEXT NOT NULL, `payload_id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `dialog_id` TEXT, `text` TEXT NOT NULL, `link` TEXT, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `payload_id`, `index`, `slave_id`))");
        // Holds only the key triple, an optional dialog_id and send_at.
        database.execSQL("CREATE TABLE IF NOT EXISTS `unsupported` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `slave_id` TEXT NOT NULL, `send_at` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`))");
        // order_index is required, while close_date, termination_reason_code, description and both
        // incident flags are nullable.
        database.execSQL("CREATE TABLE IF NOT EXISTS `appeal` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `number` TEXT NOT NULL, `theme` TEXT NOT NULL, `create_date` INTEGER NOT NULL, `estimation_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `service_name` TEXT NOT NULL, `close_date` INTEGER, `termination_reason_code` TEXT, `order_index` INTEGER NOT NULL, `description` TEXT, `single_incident` INTEGER, `mass_incident` INTEGER, PRIMARY KEY(`user_key`, `id`, `slave_id`))");
        // Unlike answer_option, this id is declared NOT NULL, which is why onValidateSchema
        // expects a not-null flag of true for it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `service` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `service_name` TEXT NOT NULL, `groupWithFeatures` TEXT)");
        // Parent of all seven cascading foreign keys. While foreign keys are enforced, a child row
        // can be inserted only when a row with the matching key triple already exists here.
        database.execSQL("CREATE TABLE IF NOT EXISTS `common_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `slave_id` TEXT NOT NULL, `message_type` TEXT NOT NULL, `send_at` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`, `slave_id`))");
        // Room's bookkeeping table; dropAllTables does not drop it.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running createAllTables again
        // overwrites the stored identity value instead of adding a second row. Room compares this
        // stored value with the one it expects when opening the file.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33cc6791198e2d966cb353b82b091ceb')");
    }

    /**
     * Drops the sixteen tables that createAllTables builds, then tells each registered callback
     * that a destructive migration happened. The detail tables are dropped first and
     * common_message last. With foreign keys on, SQLite runs an implicit DELETE on a parent table
     * being dropped, and by that point no child table is left for it to cascade into. Indexes are
     * dropped with their tables, and room_master_table stays.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `dialog`");
        database.execSQL("DROP TABLE IF EXISTS `client_text_message`");
        database.execSQL("DROP TABLE IF EXISTS `system_message`");
        database.execSQL("DROP TABLE IF EXISTS `operator_text_message`");
        database.execSQL("DROP TABLE IF EXISTS `client_image_message`");
        database.execSQL("DROP TABLE IF EXISTS `client_file_message`");
        database.execSQL("DROP TABLE IF EXISTS `operator_image_message`");
        database.execSQL("DROP TABLE IF EXISTS `operator_file_message`");
        database.execSQL("DROP TABLE IF EXISTS `survey`");
        database.execSQL("DROP TABLE IF EXISTS `answer_option`");
        database.execSQL("DROP TABLE IF EXISTS `bot_text_message`");
        database.execSQL("DROP TABLE IF EXISTS `buttons`");
        database.execSQL("DROP TABLE IF EXISTS `unsupported`");
        database.execSQL("DROP TABLE IF EXISTS `appeal`");
        database.execSQL("DROP TABLE IF EXISTS `service`");
        database.execSQL("DROP TABLE IF EXISTS `common_message`");
        // A null list skips notification. Otherwise callbacks run in list order, and only after
        // every table is gone.
        List callbacks = ChatDatabaseImpl_Impl.getCallbacks(this.chatDatabase);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((Callback) it.next()).onDestructiveMigration(database);
            }
        }
    }

    /**
     * Runs the database's create callbacks in list order. Room calls this right after
     * createAllTables on a new file, so callbacks see every table already in place.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase database) {
        // A null list means no create callbacks run.
        List callbacks = ChatDatabaseImpl_Impl.getCallbacksForCreate(this.chatDatabase);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((Callback) it.next()).onCreate(database);
            }
        }
    }

    /**
     * The order of steps matters. The connection is first handed to the database, then foreign
     * keys are turned on, then invalidation tracking is set up, and only then do the open
     * callbacks run. As a result, callbacks work on a connection where cascades are already
     * enforced.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase database) {
        // Stores this connection in the database object before anything else uses it.
        ChatDatabaseImpl_Impl.setDatabase(this.chatDatabase, database);
        database.execSQL("PRAGMA foreign_keys = ON");
        // Set up on the same connection, after foreign keys are on and before user callbacks run.
        ChatDatabaseImpl_Impl.initInvalidationTracker(this.chatDatabase, database);
        // Open callbacks run last and in list order; a null list skips them.
        List callbacks = ChatDatabaseImpl_Impl.getCallbacksForOpen(this.chatDatabase);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((Callback) it.next()).onOpen(database);
            }
        }
    }

    /**
     * Before a migration runs, removes Room's full-text-search content-sync triggers from the
     * database.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase database) {
        // Works on the connection being migrated, so the triggers are gone before any migration
        // step changes tables.
        DBUtil.dropFtsSyncTriggers(database);
    }

    /**
     * Does nothing after a migration.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase database) {
    }

    /**
     * For each of the sixteen tables, builds the expected TableInfo (columns, foreign keys,
     * indexes) and compares it with TableInfo.read from the open file. It stops at the first
     * mismatch and returns a failure naming that table and its entity class, with both
     * descriptions. One run therefore reports at most one table. Success is returned only once
     * common_message, checked last, also matches.
     */
    @Override
    public ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        // The capacity matches the eight columns of dialog.
        HashMap hashMap = new HashMap(8);
        // Column arguments are the name, SQL type, not-null flag, position in the primary key and
        // default value. The key position is 0 for columns outside the key and 1-based otherwise.
        // Here user_key, id and slave_id take positions 1, 2 and 3, following PRIMARY KEY(...) in
        // createAllTables.
        hashMap.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        // A key position of 0 marks start_at as outside the primary key.
        hashMap.put("start_at", new Column("start_at", "INTEGER", true, 0, null, 1));
        hashMap.put("is_closed", new Column("is_closed", "INTEGER", true, 0, null, 1));
        hashMap.put("is_valuated", new Column("is_valuated", "INTEGER", true, 0, null, 1));
        // Not null is false because the dialog SQL omits NOT NULL for name.
        hashMap.put("name", new Column("name", "TEXT", false, 0, null, 1));
        hashMap.put("photo_url", new Column("photo_url", "TEXT", false, 0, null, 1));
        // dialog expects no foreign keys, and the second empty set passed below means no indexes
        // either.
        HashSet hashSet = new HashSet(0);
        String str = "dialog";
        TableInfo tableInfo = new TableInfo(str, hashMap, hashSet, new HashSet(0));
        // Reads the actual table description from the open file for comparison.
        TableInfo read = TableInfo.read(database, str);
        // Returning here skips every later table, so the message names only dialog even if other
        // tables also differ.
        if (!tableInfo.equals(read)) {
            // The parentheses name the entity class. Expected and Found are the two TableInfo
            // descriptions, placed side by side to show the differing column, key or index.
            return new ValidationResult(false, "dialog(ru.telvolin.support_chat.data.db.entity.DialogEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(8);
        hashMap2.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap2.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap2.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        // dialog_id is nullable in every message table.
        hashMap2.put("dialog_id", new Column("dialog_id", "TEXT", false, 0, null, 1));
        // text is nullable here, matching the missing NOT NULL in the client_text_message SQL.
        hashMap2.put("text", new Column("text", "TEXT", false, 0, null, 1));
        hashMap2.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        hashMap2.put("status", new Column("status", "TEXT", true, 0, null, 1));
        hashMap2.put("is_new", new Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet hashSet2 = new HashSet(1);
        // ForeignKey arguments are the referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. They must match the FOREIGN KEY clause exactly,
        // including both CASCADE actions.
        hashSet2.add(new ForeignKey("common_message", "CASCADE", "CASCADE", Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("user_key", "id", "slave_id")));
        HashSet hashSet3 = new HashSet(1);
        // false marks a non-unique index. The name, column list and ASC orders must all match the
        // CREATE INDEX statement.
        hashSet3.add(new Index("index_client_text_message_user_key_id_slave_id", false, Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("ASC", "ASC", "ASC")));
        String str2 = "client_text_message";
        TableInfo tableInfo2 = new TableInfo(str2, hashMap2, hashSet2, hashSet3);
        // Read from the open file so that missing or changed foreign keys and indexes are caught
        // as well as columns.
        TableInfo read2 = TableInfo.read(database, str2);
        if (!tableInfo2.equals(read2)) {
            return new ValidationResult(false, "client_text_message(ru.telvolin.support_chat.data.db.entity.ClientTextMessageEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        // system_message expects seven columns, no foreign keys and no indexes, matching its
        // CREATE statement.
        HashMap hashMap3 = new HashMap(7);
        hashMap3.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap3.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap3.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        hashMap3.put("dialog_id", new Column("dialog_id", "TEXT", false, 0, null, 1));
        hashMap3.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        hashMap3.put("command_type", new Column("command_type", "TEXT", true, 0, null, 1));
        hashMap3.put("is_new", new Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet hashSet4 = new HashSet(0);
        String str3 = "system_message";
        TableInfo tableInfo3 = new TableInfo(str3, hashMap3, hashSet4, new HashSet(0));
        TableInfo read3 = TableInfo.read(database, str3);
        if (!tableInfo3.equals(read3)) {
            return new ValidationResult(false, "system_message(ru.telvolin.support_chat.data.db.entity.SystemMessageEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }
        // A HashMap keeps no order, so only each Column's key position decides the primary-key
        // check. Placing dialog_id between id and slave_id has no effect on the key.
        HashMap hashMap4 = new HashMap(11);
        hashMap4.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap4.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap4.put("dialog_id", new Column("dialog_id", "TEXT", false, 0, null, 1));
        hashMap4.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        // Expected not null, unlike text in client_text_message.
        hashMap4.put("text", new Column("text", "TEXT", true, 0, null, 1));
        hashMap4.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        hashMap4.put("is_new", new Column("is_new", "INTEGER", true, 0, null, 1));
        hashMap4.put("status", new Column("status", "TEXT", true, 0, null, 1));
        hashMap4.put("operator_id", new Column("operator_id", "TEXT", false, 0, null, 1));
        hashMap4.put("avatar_url", new Column("avatar_url", "TEXT", false, 0, null, 1));
        hashMap4.put("operator_name", new Column("operator_name", "TEXT", false, 0, null, 1));
        HashSet hashSet5 = new HashSet(1);
        // Same foreign key as in client_text_message; only the owning table differs.
        hashSet5.add(new ForeignKey("common_message", "CASCADE", "CASCADE", Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("user_key", "id", "slave_id")));
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new Index("index_operator_text_message_user_key_id_slave_id", false, Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("ASC", "ASC", "ASC")));
        String str4 = "operator_text_message";
        TableInfo tableInfo4 = new TableInfo(str4, hashMap4, hashSet5, hashSet6);
        TableInfo read4 = TableInfo.read(database, str4);
        if (!tableInfo4.equals(read4)) {
            return new ValidationResult(false, "operator_text_message(ru.telvolin.support_chat.data.db.entity.OperatorTextMessageEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
        }
        // client_image_message expects eleven columns, with file_url the only nullable column
        // besides dialog_id.
        HashMap hashMap5 = new HashMap(11);
        hashMap5.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap5.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap5.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        hashMap5.put("dialog_id", new Column("dialog_id", "TEXT", false, 0, null, 1));
        hashMap5.put("file_url", new Column("file_url", "TEXT", false, 0, null, 1));
        hashMap5.put("file_name", new Column("file_name", "TEXT", true, 0, null, 1));
        // file_size_in_bytes is an INTEGER and must not be null.
        hashMap5.put("file_size_in_bytes", new Column("file_size_in_bytes", "INTEGER", true, 0, null, 1));
        hashMap5.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        hashMap5.put("status", new Column("status", "TEXT", true, 0, null, 1));
        hashMap5.put("progress", new Column("progress", "INTEGER", true, 0, null, 1));
        hashMap5.put("is_new", new Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(1);
        hashSet7.add(new ForeignKey("common_message", "CASCADE", "CASCADE", Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("user_key", "id", "slave_id")));
        HashSet hashSet8 = new HashSet(1);
        hashSet8.add(new Index("index_client_image_message_user_key_id_slave_id", false, Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("ASC", "ASC", "ASC")));
        String str5 = "client_image_message";
        TableInfo tableInfo5 = new TableInfo(str5, hashMap5, hashSet7, hashSet8);
        TableInfo read5 = TableInfo.read(database, str5);
        if (!tableInfo5.equals(read5)) {
            return new ValidationResult(false, "client_image_message(ru.telvolin.support_chat.data.db.entity.ClientImageMessageEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
        }
        // Expectations match client_image_message except for the table and index names.
        HashMap hashMap6 = new HashMap(11);
        hashMap6.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap6.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap6.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        hashMap6.put("dialog_id", new Column("dialog_id", "TEXT", false, 0, null, 1));
        hashMap6.put("file_url", new Column("file_url", "TEXT", false, 0, null, 1));
        hashMap6.put("file_name", new Column("file_name", "TEXT", true, 0, null, 1));
        hashMap6.put("file_size_in_bytes", new Column("file_size_in_bytes", "INTEGER", true, 0, null, 1));
        hashMap6.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        hashMap6.put("status", new Column("status", "TEXT", true, 0, null, 1));
        hashMap6.put("progress", new Column("progress", "INTEGER", true, 0, null, 1));
        hashMap6.put("is_new", new Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet hashSet9 = new HashSet(1);
        hashSet9.add(new ForeignKey("common_message", "CASCADE", "CASCADE", Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("user_key", "id", "slave_id")));
        HashSet hashSet10 = new HashSet(1);
        hashSet10.add(new Index("index_client_file_message_user_key_id_slave_id", false, Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("ASC", "ASC", "ASC")));
        String str6 = "client_file_message";
        TableInfo tableInfo6 = new TableInfo(str6, hashMap6, hashSet9, hashSet10);
        TableInfo read6 = TableInfo.read(database, str6);
        if (!tableInfo6.equals(read6)) {
            return new ValidationResult(false, "client_file_message(ru.telvolin.support_chat.data.db.entity.ClientFileMessageEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
        }
        // operator_image_message expects fourteen columns: the file columns plus three nullable
        // operator columns.
        HashMap hashMap7 = new HashMap(14);
        hashMap7.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap7.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap7.put("dialog_id", new Column("dialog_id", "TEXT", false, 0, null, 1));
        hashMap7.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        hashMap7.put("file_url", new Column("file_url", "TEXT", false, 0, null, 1));
        hashMap7.put("file_name", new Column("file_name", "TEXT", true, 0, null, 1));
        hashMap7.put("file_size_in_bytes", new Column("file_size_in_bytes", "INTEGER", true, 0, null, 1));
        hashMap7.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        hashMap7.put("progress", new Column("progress", "INTEGER", true, 0, null, 1));
        hashMap7.put("is_new", new Column("is_new", "INTEGER", true, 0, null, 1));
        // status must not be null, as in every message table that has it.
        hashMap7.put("status", new Column("status", "TEXT", true, 0, null, 1));
        hashMap7.put("operator_id", new Column("operator_id", "TEXT", false, 0, null, 1));
        hashMap7.put("avatar_url", new Column("avatar_url", "TEXT", false, 0, null, 1));
        hashMap7.put("operator_name", new Column("operator_name", "TEXT", false, 0, null, 1));
        HashSet hashSet11 = new HashSet(1);
        hashSet11.add(new ForeignKey("common_message", "CASCADE", "CASCADE", Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("user_key", "id", "slave_id")));
        HashSet hashSet12 = new HashSet(1);
        hashSet12.add(new Index("index_operator_image_message_user_key_id_slave_id", false, Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("ASC", "ASC", "ASC")));
        String str7 = "operator_image_message";
        TableInfo tableInfo7 = new TableInfo(str7, hashMap7, hashSet11, hashSet12);
        TableInfo read7 = TableInfo.read(database, str7);
        if (!tableInfo7.equals(read7)) {
            return new ValidationResult(false, "operator_image_message(ru.telvolin.support_chat.data.db.entity.OperatorImageMessageEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
        }
        // Same expectations as operator_image_message except for the table and index names.
        HashMap hashMap8 = new HashMap(14);
        hashMap8.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap8.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap8.put("dialog_id", new Column("dialog_id", "TEXT", false, 0, null, 1));
        hashMap8.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        hashMap8.put("file_url", new Column("file_url", "TEXT", false, 0, null, 1));
        hashMap8.put("file_name", new Column("file_name", "TEXT", true, 0, null, 1));
        hashMap8.put("file_size_in_bytes", new Column("file_size_in_bytes", "INTEGER", true, 0, null, 1));
        hashMap8.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        hashMap8.put("progress", new Column("progress", "INTEGER", true, 0, null, 1));
        hashMap8.put("is_new", new Column("is_new", "INTEGER", true, 0, null, 1));
        hashMap8.put("status", new Column("status", "TEXT", true, 0, null, 1));
        hashMap8.put("operator_id", new Column("operator_id", "TEXT", false, 0, null, 1));
        hashMap8.put("avatar_url", new Column("avatar_url", "TEXT", false, 0, null, 1));
        hashMap8.put("operator_name", new Column("operator_name", "TEXT", false, 0, null, 1));
        HashSet hashSet13 = new HashSet(1);
        hashSet13.add(new ForeignKey("common_message", "CASCADE", "CASCADE", Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("user_key", "id", "slave_id")));
        HashSet hashSet14 = new HashSet(1);
        hashSet14.add(new Index("index_operator_file_message_user_key_id_slave_id", false, Arrays.asList("user_key", "id", "slave_id"), Arrays.asList("ASC", "ASC", "ASC")));
        String str8 = "operator_file_message";
        TableInfo tableInfo8 = new TableInfo(str8, hashMap8, hashSet13, hashSet14);
        TableInfo read8 = TableInfo.read(database, str8);
        if (!tableInfo8.equals(read8)) {
            return new ValidationResult(false, "operator_file_message(ru.telvolin.support_chat.data.db.entity.OperatorFileMessageEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
        }
        // survey expects eleven columns, no foreign keys and no indexes.
        HashMap hashMap9 = new HashMap(11);
        hashMap9.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap9.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap9.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        hashMap9.put("question_type", new Column("question_type", "TEXT", true, 0, null, 1));
        hashMap9.put("question", new Column("question", "TEXT", true, 0, null, 1));
        // date_end is expected as TEXT, so storing it as INTEGER would fail this check.
        hashMap9.put("date_end", new Column("date_end", "TEXT", true, 0, null, 1));
        // question_number and question_quantity are the only nullable survey columns.
        hashMap9.put("question_number", new Column("question_number", "INTEGER", false, 0, null, 1));
        hashMap9.put("question_quantity", new Column("question_quantity", "INTEGER", false, 0, null, 1));
        hashMap9.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        hashMap9.put("is_new", new Column("is_new", "INTEGER", true, 0, null, 1));
        hashMap9.put("status", new Column("status", "TEXT", true, 0, null, 1));
        HashSet hashSet15 = new HashSet(0);
        String str9 = "survey";
        TableInfo tableInfo9 = new TableInfo(str9, hashMap9, hashSet15, new HashSet(0));
        TableInfo read9 = TableInfo.read(database, str9);
        if (!tableInfo9.equals(read9)) {
            return new ValidationResult(false, "survey(ru.telvolin.support_chat.data.db.entity.SurveyEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
        }
        // answer_option expects six columns, no foreign keys and one index.
        HashMap hashMap10 = new HashMap(6);
        // Not null is false because id was declared INTEGER PRIMARY KEY AUTOINCREMENT without NOT
        // NULL. Key position 1 makes it the only primary-key column.
        hashMap10.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        hashMap10.put("survey_id", new Column("survey_id", "TEXT", true, 0, null, 1));
        // user_key and slave_id take key position 0 here, so unlike in most tables they are
        // ordinary required columns.
        hashMap10.put("user_key", new Column("user_key", "TEXT", true, 0, null, 1));
        hashMap10.put("slave_id", new Column("slave_id", "TEXT", true, 0, null, 1));
        hashMap10.put("answer_number", new Column("answer_number", "TEXT", true, 0, null, 1));
        hashMap10.put("description", new Column("description", "TEXT", true, 0, null, 1));
        HashSet hashSet16 = new HashSet(0);
        HashSet hashSet17 = new HashSet(1);
        // Single-column index on survey_id; the name and ASC order must match the CREATE INDEX
        // statement.
        hashSet17.add(new Index("index_answer_option_survey_id", false, Arrays.asList("survey_id"), Arrays.asList("ASC")));
        String str10 = "answer_option";
        TableInfo tableInfo10 = new TableInfo(str10, hashMap10, hashSet16, hashSet17);
        TableInfo read10 = TableInfo.read(database, str10);
        if (!tableInfo10.equals(read10)) {
            return new ValidationResult(false, "answer_option(ru.telvolin.support_chat.data.db.entity.AnswerOptionEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
        }
        // bot_text_message expects twelve columns, one foreign key and one index.
        HashMap hashMap11 = new HashMap(12);
        // index takes key position 3 and slave_id takes position 4, matching PRIMARY KEY(user_key,
        // payload_id, index, slave_id). Swapping them would fail validation even though the key
        // would still contain the same columns.
        hashMap11.put("index", new Column("index", "INTEGER", true, 3, null, 1));
        hashMap11.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap11.put("payload_id", new Column("payload_id", "TEXT", true, 2, null, 1));
        hashMap11.put("slave_id", new Column("slave_id", "TEXT", true, 4, null, 1));
        hashMap11.put("dialog_id", new Column("dialog_id", "TEXT", false, 0, null, 1));
        hashMap11.put("text", new Column("text", "TEXT", true, 0, null, 1));
        hashMap11.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        hashMap11.put("is_new", new Column("is_new", "INTEGER", true, 0, null, 1));
        hashMap11.put("status", new Column("status", "TEXT", true, 0, null, 1));
        hashMap11.put("bot_id", new Column("bot_id", "TEXT", false, 0, null, 1));
        hashMap11.put("avatar_url", new Column("avatar_url", "TEXT", false, 0, null, 1));
        hashMap11.put("bot_name", new Column("bot_name", "TEXT", false, 0, null, 1));
        HashSet hashSet18 = new HashSet(1);
        // The local list uses payload_id while the referenced list uses id. The two lists pair up
        // by position, so payload_id maps to common_message.id.
        hashSet18.add(new ForeignKey("common_message", "CASCADE", "CASCADE", Arrays.asList("user_key", "payload_id", "slave_id"), Arrays.asList("user_key", "id", "slave_id")));
        HashSet hashSet19 = new HashSet(1);
        // The index covers only the three foreign-key columns, not index.
        hashSet19.add(new Index("index_bot_text_message_user_key_payload_id_slave_id", false, Arrays.asList("user_key", "payload_id", "slave_id"), Arrays.asList("ASC", "ASC", "ASC")));
        String str11 = "bot_text_message";
        TableInfo tableInfo11 = new TableInfo(str11, hashMap11, hashSet18, hashSet19);
        TableInfo read11 = TableInfo.read(database, str11);
        if (!tableInfo11.equals(read11)) {
            return new ValidationResult(false, "bot_text_message(ru.telvolin.support_chat.data.db.entity.BotTextMessageEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11);
        }
        // buttons expects nine columns and the same four-part key as bot_text_message, with no
        // foreign keys or indexes.
        HashMap hashMap12 = new HashMap(9);
        hashMap12.put("index", new Column("index", "INTEGER", true, 3, null, 1));
        hashMap12.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap12.put("payload_id", new Column("payload_id", "TEXT", true, 2, null, 1));
        hashMap12.put("slave_id", new Column("slave_id", "TEXT", true, 4, null, 1));
        hashMap12.put("dialog_id", new Column("dialog_id", "TEXT", false, 0, null, 1));
        hashMap12.put("text", new Column("text", "TEXT", true, 0, null, 1));
        // link is the only nullable column besides dialog_id.
        hashMap12.put("link", new Column("link", "TEXT", false, 0, null, 1));
        hashMap12.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        hashMap12.put("is_new", new Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet hashSet20 = new HashSet(0);
        String str12 = "buttons";
        TableInfo tableInfo12 = new TableInfo(str12, hashMap12, hashSet20, new HashSet(0));
        TableInfo read12 = TableInfo.read(database, str12);
        if (!tableInfo12.equals(read12)) {
            return new ValidationResult(false, "buttons(ru.telvolin.support_chat.data.db.entity.ButtonEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + read12);
        }
        // unsupported expects five columns with a three-part key.
        HashMap hashMap13 = new HashMap(5);
        hashMap13.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap13.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap13.put("dialog_id", new Column("dialog_id", "TEXT", false, 0, null, 1));
        hashMap13.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        hashMap13.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        HashSet hashSet21 = new HashSet(0);
        String str13 = "unsupported";
        TableInfo tableInfo13 = new TableInfo(str13, hashMap13, hashSet21, new HashSet(0));
        TableInfo read13 = TableInfo.read(database, str13);
        if (!tableInfo13.equals(read13)) {
            return new ValidationResult(false, "unsupported(ru.telvolin.support_chat.data.db.entity.UnsupportedEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + read13);
        }
        // appeal expects fifteen columns, no foreign keys and no indexes.
        HashMap hashMap14 = new HashMap(15);
        hashMap14.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap14.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap14.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        hashMap14.put("number", new Column("number", "TEXT", true, 0, null, 1));
        hashMap14.put("theme", new Column("theme", "TEXT", true, 0, null, 1));
        hashMap14.put("create_date", new Column("create_date", "INTEGER", true, 0, null, 1));
        hashMap14.put("estimation_date", new Column("estimation_date", "INTEGER", true, 0, null, 1));
        hashMap14.put("status", new Column("status", "TEXT", true, 0, null, 1));
        hashMap14.put("service_name", new Column("service_name", "TEXT", true, 0, null, 1));
        // close_date is nullable, unlike create_date and estimation_date.
        hashMap14.put("close_date", new Column("close_date", "INTEGER", false, 0, null, 1));
        hashMap14.put("termination_reason_code", new Column("termination_reason_code", "TEXT", false, 0, null, 1));
        // order_index must not be null.
        hashMap14.put("order_index", new Column("order_index", "INTEGER", true, 0, null, 1));
        hashMap14.put("description", new Column("description", "TEXT", false, 0, null, 1));
        hashMap14.put("single_incident", new Column("single_incident", "INTEGER", false, 0, null, 1));
        hashMap14.put("mass_incident", new Column("mass_incident", "INTEGER", false, 0, null, 1));
        HashSet hashSet22 = new HashSet(0);
        String str14 = "appeal";
        TableInfo tableInfo14 = new TableInfo(str14, hashMap14, hashSet22, new HashSet(0));
        TableInfo read14 = TableInfo.read(database, str14);
        if (!tableInfo14.equals(read14)) {
            return new ValidationResult(false, "appeal(ru.telvolin.support_chat.data.db.entity.AppealEntity).\n Expected:\n" + tableInfo14 + "\n Found:\n" + read14);
        }
        // service expects three columns with id as its only key column.
        HashMap hashMap15 = new HashMap(3);
        // Not null is true because the service SQL declares id NOT NULL, unlike answer_option.
        hashMap15.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap15.put("service_name", new Column("service_name", "TEXT", true, 0, null, 1));
        // The camel-case column name must match the SQL exactly, since columns are matched by
        // name.
        hashMap15.put("groupWithFeatures", new Column("groupWithFeatures", "TEXT", false, 0, null, 1));
        HashSet hashSet23 = new HashSet(0);
        String str15 = "service";
        TableInfo tableInfo15 = new TableInfo(str15, hashMap15, hashSet23, new HashSet(0));
        TableInfo read15 = TableInfo.read(database, str15);
        if (!tableInfo15.equals(read15)) {
            return new ValidationResult(false, "service(ru.telvolin.support_chat.data.db.entity.ServiceEntity).\n Expected:\n" + tableInfo15 + "\n Found:\n" + read15);
        }
        // common_message expects five columns, no foreign keys and no indexes of its own.
        HashMap hashMap16 = new HashMap(5);
        hashMap16.put("user_key", new Column("user_key", "TEXT", true, 1, null, 1));
        hashMap16.put("id", new Column("id", "TEXT", true, 2, null, 1));
        hashMap16.put("slave_id", new Column("slave_id", "TEXT", true, 3, null, 1));
        hashMap16.put("message_type", new Column("message_type", "TEXT", true, 0, null, 1));
        hashMap16.put("send_at", new Column("send_at", "INTEGER", true, 0, null, 1));
        HashSet hashSet24 = new HashSet(0);
        String str16 = "common_message";
        TableInfo tableInfo16 = new TableInfo(str16, hashMap16, hashSet24, new HashSet(0));
        TableInfo read16 = TableInfo.read(database, str16);
        // This test is inverted compared with the earlier blocks. A match here means all sixteen
        // tables matched, because every earlier mismatch has already returned.
        if (tableInfo16.equals(read16)) {
            // A successful result carries no message.
            return new ValidationResult(true, null);
        }
        // Reached only when every other table matched but common_message differs.
        return new ValidationResult(false, "common_message(ru.telvolin.support_chat.data.db.entity.CommonMessageEntity).\n Expected:\n" + tableInfo16 + "\n Found:\n" + read16);
    }
}
