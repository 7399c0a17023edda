/*
 * Runs a shared delete statement bound to a user key and slave id inside a transaction and returns
 * Unit; it borrows the repository's shared statement and hands it back.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearByKeysCall implements Callable {
    public final String slaveId;
    public final String userKey;
    public final MessageRepository messageRepository;

    public ClearByKeysCall(MessageRepository messageRepository, String userKey, String slaveId) {
        this.messageRepository = messageRepository;
        this.userKey = userKey;
        this.slaveId = slaveId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = this.messageRepository.operatorFileDeleteStatement.acquire();
        // Parameters are 1-based: position 1 takes the user key and position 2 the slave id.
        _stmt.bindString(1, this.userKey);
        _stmt.bindString(2, this.slaveId);
        try {
            this.messageRepository.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.messageRepository.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.messageRepository.__db.endTransaction();
            }
        } finally {
            // Release sits in the outer finally, so the shared statement is returned even when the
            // delete or the transaction throws.
            this.messageRepository.operatorFileDeleteStatement.release(_stmt);
        }
    }
}
