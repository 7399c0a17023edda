/*
 * Deletes rows that match a user key and slave id with the chat DAO's bot text delete statement,
 * wrapped in a transaction, and returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByKeysCall implements Callable {
    public final String slaveId;
    public final String userKey;
    public final ChatDao chatDao;

    public DeleteByKeysCall(ChatDao chatDao, String userKey, String slaveId) {
        this.chatDao = chatDao;
        this.userKey = userKey;
        this.slaveId = slaveId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = this.chatDao.botTextDeleteStatement.acquire();
        _stmt.bindString(1, this.userKey);
        _stmt.bindString(2, this.slaveId);
        try {
            this.chatDao.database.beginTransaction();
            try {
                // The row count from executeUpdateDelete is dropped, so callers learn only of
                // success or of a thrown exception.
                _stmt.executeUpdateDelete();
                this.chatDao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.chatDao.database.endTransaction();
            }
        } finally {
            // The statement goes back only after the transaction ends, which lets the DAO reuse it
            // for the next call.
            this.chatDao.botTextDeleteStatement.release(_stmt);
        }
    }
}
