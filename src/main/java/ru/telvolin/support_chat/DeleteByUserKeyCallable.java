/*
 * Runs the database's shared orphanCleanupStatement for one user key and slave id inside a
 * transaction and returns the number of rows the statement affected.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByUserKeyCallable implements Callable<Integer> {
    public final ChatDatabase database;
    public final String slaveId;
    public final String userKey;

    /**
     * The first string is the user key, bound to placeholder 1, and the second the slave id, bound
     * to placeholder 2.
     */
    public DeleteByUserKeyCallable(ChatDatabase chatDatabase, String str, String str2) {
        this.database = chatDatabase;
        this.userKey = str;
        this.slaveId = str2;
    }

    @Override
    public final Integer call() {
        SupportSQLiteStatement statement = database.orphanCleanupStatement.acquire();
        statement.bindString(1, userKey);
        statement.bindString(2, slaveId);
        try {
            // The transaction commits only after setTransactionSuccessful; if executeUpdateDelete
            // throws, endTransaction rolls the work back.
            database.db.beginTransaction();
            try {
                Integer executeUpdateDelete = statement.executeUpdateDelete();
                database.db.setTransactionSuccessful();
                return executeUpdateDelete;
            } finally {
                database.db.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the shared statement goes back to its owner even
            // when the transaction fails.
            database.orphanCleanupStatement.release(statement);
        }
    }
}
