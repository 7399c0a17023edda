/*
 * Executes the dao's insertStatement with user key and slave id in one transaction and returns how
 * many rows it changed, boxed as an Integer.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteDialogsCallable implements Callable {
    public final ChatRepositoryImpl2 dao;
    public final String userKey;
    public final String slaveId;

    public DeleteDialogsCallable(ChatRepositoryImpl2 dao, String userKey, String slaveId) {
        this.dao = dao;
        this.userKey = userKey;
        this.slaveId = slaveId;
    }

    @Override
    public final Object call() {
        Integer result;
        SupportSQLiteStatement statement = this.dao.insertStatement.acquire();
        statement.bindString(1, this.userKey);
        statement.bindString(2, this.slaveId);
        try {
            this.dao.database.beginTransaction();
            try {
                // executeUpdateDelete reports the number of rows changed, for example 0 when the
                // pair has no matching rows.
                result = statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
            }
            finally {
                this.dao.database.endTransaction();
            }
        }
        finally {
            // Releasing in finally returns the statement to the shared pool on success and on
            // failure alike.
            this.dao.insertStatement.release(statement);
        }
        return result;
    }
}
