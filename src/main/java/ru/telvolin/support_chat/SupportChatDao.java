/*
 * Data access for client file messages and their common message rows in a Room database.
 * Single-row reads go through pooled RoomSQLiteQuery objects run by CoroutinesRoom, and
 * single-statement writes bind a statement inside an explicit transaction. Multi-step changes go
 * to SupportChatDaoHelper inside withTransaction, so they commit or roll back as a whole. The
 * adapters and statements built in the constructor all share this DAO's database.
 */
package ru.telvolin.support_chat;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.Continuation;

public final class SupportChatDao implements ChatListener2 {
    /**
     * The one database that every adapter, statement and transaction here uses.
     */
    public final RoomDatabase database;
    public final ClientFileMessageInsertAdapter fileMessageInsertionAdapter;
    public final CommonMessageInsertionAdapter commonMessageInsertionAdapter;
    public final ClientFileMessageUpdateAdapter fileMessageUpdateAdapter;
    public final CommonMessageInsertionAdapter commonMessageUpsertAdapter;
    public final DeleteFileMessageQuery deleteFileMessageQuery;
    public final DeleteClientFileMessagesStatement deleteFileMessagesQuery;
    public final MarkAppealNotNewStatement updateFileMessageStatusQuery;
    public final UpdateFileMessageUserKeyQuery updateFileMessageUserKeyQuery;
    public final DeleteCommonFileMessagesStatement deleteCommonFileMessageQuery;
    public final DeleteOrphanCommonMessageQuery deleteOrphanCommonMessageQuery;

    // Converts a stored status name back to the enum value
    public static MessageStatus toDeliveryStatus(String value) {
        // Matching is exact and case-sensitive: "PENDING" gives PENDING, while "pending" or any
        // other text throws IllegalArgumentException. A null value throws NullPointerException
        // from the string switch.
        switch (value) {
            case "DELIVERED":
                return MessageStatus.DELIVERED;
            case "PENDING":
                return MessageStatus.PENDING;
            case "RETRYING":
                return MessageStatus.RETRYING;
            case "NOT_DELIVERED":
                return MessageStatus.NOT_DELIVERED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    public final Object replaceSessionId(String oldUserKey, String newUserKey, Continuation continuation) {
        // withTransaction suspends until it can open a transaction and passes the helper a
        // continuation for it, so the helper's writes either all commit or none do.
        return RoomDatabaseKt.withTransaction(database, transactionContinuation -> SupportChatDaoHelper.replaceSessionId(this, oldUserKey, newUserKey, transactionContinuation), continuation);
    }

    public final Object replaceMessages(ClientFileMessageEntity fileMessage, CommonMessageEntity commonMessage, Continuation continuation) {
        // Uses the same transactional wrapping as replaceSessionId, here to replace a file message
        // and its common message together.
        return RoomDatabaseKt.withTransaction(database, transactionContinuation -> SupportChatDaoHelper.replaceMessages(this, fileMessage, commonMessage, transactionContinuation), continuation);
    }

    public SupportChatDao(RoomDatabase database) {
        this.database = database;
        // Each adapter receives this DAO as well as the database. The statement objects take only
        // the database and build their SQL statement when first acquired.
        fileMessageInsertionAdapter = new ClientFileMessageInsertAdapter(this, database);
        commonMessageInsertionAdapter = new CommonMessageInsertionAdapter(this, database);
        fileMessageUpdateAdapter = new ClientFileMessageUpdateAdapter(this, database);
        commonMessageUpsertAdapter = new CommonMessageInsertionAdapter(this, database);
        deleteFileMessageQuery = new DeleteFileMessageQuery(database);
        deleteFileMessagesQuery = new DeleteClientFileMessagesStatement(database);
        updateFileMessageStatusQuery = new MarkAppealNotNewStatement(database);
        updateFileMessageUserKeyQuery = new UpdateFileMessageUserKeyQuery(database);
        deleteCommonFileMessageQuery = new DeleteCommonFileMessagesStatement(database);
        deleteOrphanCommonMessageQuery = new DeleteOrphanCommonMessageQuery(database);
    }

    @Override
    public final Object replaceMessage(ClientFileMessageEntity fileMessage, CommonMessageEntity commonMessage, Continuation continuation) {
        // Runs in a transaction so the file message and the common message are never left half
        // replaced.
        return RoomDatabaseKt.withTransaction(database, transactionContinuation -> SupportChatDaoHelper.replaceMessage(this, fileMessage, commonMessage, transactionContinuation), continuation);
    }

    @Override
    public final Object findFileMessage(String userKey, String id, String slaveId,
            Continuation<? super ClientFileMessageEntity> continuation) {
        // The query holds three bind arguments, which are bound below in placeholder order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM client_file_message WHERE user_key = ? AND id = ? AND slave_id = ?", 3);
        statement.bindString(1, userKey);
        statement.bindString(2, id);
        statement.bindString(3, slaveId);
        // No transaction is opened for this read; the cancellation signal lets cancelling the
        // coroutine cancel the query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
                new FindClientFileMessageCallable(this, statement), continuation);
    }

    @Override
    public final Object updateProgress(final int progress, final String userKey, final String id,
            final String slaveId, final Continuation<? super kotlin.Unit> continuation) {
        final UpdateProgressStatement query = new UpdateProgressStatement(database);
        // Passing true makes Room run the block on its transaction dispatcher.
        return CoroutinesRoom.execute(database, true, () -> {
            final androidx.sqlite.db.SupportSQLiteStatement statement = query.acquire();
            // Progress fills the first placeholder and the key the next three, so the statement's
            // SQL must list them in that order.
            statement.bindLong(1, progress);
            statement.bindString(2, userKey);
            statement.bindString(3, id);
            statement.bindString(4, slaveId);
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                // Released even when the update throws, so the statement is not left marked as in
                // use.
                query.release(statement);
            }
        }, continuation);
    }

    @Override
    public final Object markMessageAsFailed(final String userKey, final String id, final String slaveId,
            final Continuation<? super kotlin.Unit> continuation) {
        // Works like updateProgress but binds only the key; the statement's own SQL decides how
        // the row is marked failed.
        final MarkFileMessageFailedStatement query = new MarkFileMessageFailedStatement(database);
        return CoroutinesRoom.execute(database, true, () -> {
            final androidx.sqlite.db.SupportSQLiteStatement statement = query.acquire();
            statement.bindString(1, userKey);
            statement.bindString(2, id);
            statement.bindString(3, slaveId);
            try {
                database.beginTransaction();
                try {
                    // The changed-row count is ignored, so a missing row still finishes with Unit.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                query.release(statement);
            }
        }, continuation);
    }
}
