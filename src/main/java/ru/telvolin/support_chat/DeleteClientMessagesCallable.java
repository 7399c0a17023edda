/*
 * Runs the dao's updateStatement once, bound with user key, message id and slave id, inside a
 * transaction, and returns the affected row count as an Integer.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteClientMessagesCallable implements Callable {
    public final ChatRepositoryImpl2 dao;
    public final String userKey;
    public final String messageId;
    public final String slaveId;

    public DeleteClientMessagesCallable(ChatRepositoryImpl2 dao, String userKey, String messageId, String slaveId) {
        this.dao = dao;
        this.userKey = userKey;
        this.messageId = messageId;
        this.slaveId = slaveId;
    }

    @Override
    public final Object call() {
        Integer result;
        SupportSQLiteStatement statement = this.dao.updateStatement.acquire();
        statement.bindString(1, this.userKey);
        statement.bindString(2, this.messageId);
        statement.bindString(3, this.slaveId);
        // The outer finally returns the statement to the shared pool even if the update or the
        // transaction throws.
        try {
            this.dao.database.beginTransaction();
            try {
                result = statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the change back.
                this.dao.database.setTransactionSuccessful();
            }
            finally {
                this.dao.database.endTransaction();
            }
        }
        finally {
            this.dao.updateStatement.release(statement);
        }
        return result;
    }
}
