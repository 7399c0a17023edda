/*
 * Deletes common messages for a user key and slave id through the repository's shared statement,
 * inside a transaction, and returns Unit when done.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearByKeysDoubleCall implements Callable {
    public final String slaveId;
    public final String userKey;
    public final MessageRepository messageRepository;

    public ClearByKeysDoubleCall(MessageRepository messageRepository, String userKey, String slaveId) {
        this.messageRepository = messageRepository;
        this.userKey = userKey;
        this.slaveId = slaveId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = this.messageRepository.deleteCommonMessagesStatement.acquire();
        _stmt.bindString(1, this.userKey);
        _stmt.bindString(2, this.slaveId);
        // The same pair is bound again at positions 3 and 4, so the statement's four placeholders
        // must be ordered key, slave, key, slave.
        _stmt.bindString(3, this.userKey);
        _stmt.bindString(4, this.slaveId);
        try {
            this.messageRepository.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.messageRepository.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // If setTransactionSuccessful did not run, this ends the transaction with a
                // rollback.
                this.messageRepository.__db.endTransaction();
            }
        } finally {
            this.messageRepository.deleteCommonMessagesStatement.release(_stmt);
        }
    }
}
