/*
 * Binds chatId and userKey into the DAO's shared updateFileMessageUserKeyQuery, runs it in a
 * transaction and returns the number of affected rows as an Integer.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateChatCallable implements Callable {
    public final SupportChatDao dao;
    public final String chatId;
    public final String userKey;

    public UpdateChatCallable(SupportChatDao dao, String chatId, String userKey) {
        this.dao = dao;
        this.chatId = chatId;
        this.userKey = userKey;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.updateFileMessageUserKeyQuery.acquire();
        // chatId goes to placeholder 1 and userKey to placeholder 2; the statement's SQL decides
        // what they match.
        statement.bindString(1, this.chatId);
        statement.bindString(2, this.userKey);

        try {
            this.dao.database.beginTransaction();

            Integer affectedRows;
            try {
                // The count is read before commit. A count of 0 means no row matched, and the
                // transaction still commits.
                affectedRows = statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
            } finally {
                this.dao.database.endTransaction();
            }

            return affectedRows;
        } finally {
            this.dao.updateFileMessageUserKeyQuery.release(statement);
        }
    }
}
