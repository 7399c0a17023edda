/*
 * Runs the chat DAO's common delete statement for one user key and slave id inside a transaction
 * and returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByKeysDoubleCall implements Callable {
    public final String slaveId;
    public final String userKey;
    public final ChatDao chatDao;

    public DeleteByKeysDoubleCall(ChatDao chatDao, String userKey, String slaveId) {
        this.chatDao = chatDao;
        this.userKey = userKey;
        this.slaveId = slaveId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = this.chatDao.commonDeleteStatement.acquire();
        _stmt.bindString(1, this.userKey);
        _stmt.bindString(2, this.slaveId);
        // The key pair repeats at positions 3 and 4, so the shared statement expects four
        // placeholders ordered key, slave, key, slave.
        _stmt.bindString(3, this.userKey);
        _stmt.bindString(4, this.slaveId);
        try {
            this.chatDao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.chatDao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.chatDao.database.endTransaction();
            }
        } finally {
            // Release sits in the outer finally, so a failed delete still hands the statement back
            // to the DAO.
            this.chatDao.commonDeleteStatement.release(_stmt);
        }
    }
}
