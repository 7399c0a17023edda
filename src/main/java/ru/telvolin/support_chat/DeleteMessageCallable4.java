/*
 * Deletes one message row through the delete statement held by ChatRepositoryImpl2, binding user
 * key, message id and slave id. The delete runs in a transaction, so a failed delete is rolled
 * back, and the statement is released whatever the outcome.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteMessageCallable4 implements Callable<Unit> {

    public final ChatRepositoryImpl2 database;
    public final String userKey;
    public final String messageId;
    public final String slaveId;

    public DeleteMessageCallable4(ChatRepositoryImpl2 aDatabase, String aUserKey, String aMessageId,
            String aSlaveId) {
        this.database = aDatabase;
        this.userKey = aUserKey;
        this.messageId = aMessageId;
        this.slaveId = aSlaveId;
    }

    @Override
    @NonNull
    public final Unit call() {
        final SupportSQLiteStatement _stmt = database.deleteStatement.acquire();
        int _argIndex = 1;
        // Indexes 1 to 3 must match the placeholder order of the acquired statement's query.
        _stmt.bindString(_argIndex, userKey);
        _argIndex = 2;
        _stmt.bindString(_argIndex, messageId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, slaveId);
        try {
            database.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Success is marked once executeUpdateDelete returns; the deleted-row count is
                // ignored, so matching no rows still succeeds.
                database.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.database.endTransaction();
            }
        } finally {
            database.deleteStatement.release(_stmt);
        }
    }

}
