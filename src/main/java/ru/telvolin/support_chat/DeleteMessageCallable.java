/*
 * Deletes one row through the DAO's shared deleteFileMessageQuery inside a transaction, binding
 * user key, message id and slave id, and returns Unit to its Kotlin caller.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteMessageCallable implements Callable<Unit> {
    public final SupportChatDao database;
    public final String slaveId;
    public final String userKey;

    public final String messageId;

    /**
     * Arguments arrive as user key, message id, slave id and are bound to placeholders 1, 2 and 3;
     * swapping them would match a different row or none.
     */
    public DeleteMessageCallable(SupportChatDao supportChatDao, String str, String str2, String str3) {
        this.database = supportChatDao;
        this.userKey = str;
        this.messageId = str2;
        this.slaveId = str3;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement statement = database.deleteFileMessageQuery.acquire();
        statement.bindString(1, userKey);
        statement.bindString(2, messageId);
        statement.bindString(3, slaveId);
        try {
            database.database.beginTransaction();
            try {
                // The deleted-row count is discarded, so deleting a message that does not exist
                // still returns normally.
                statement.executeUpdateDelete();
                database.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.database.endTransaction();
            }
        } finally {
            // Released after the transaction ends, even on failure, so the shared statement can be
            // acquired again.
            database.deleteFileMessageQuery.release(statement);
        }
    }
}
