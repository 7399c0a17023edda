/*
 * Binds chatId and userKey into the DAO's shared delete statement and runs it in a transaction,
 * returning Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteMessagesCallable implements Callable {
    public final TransactionalMessageDao dao;
    public final String chatId;
    public final String userKey;

    public DeleteMessagesCallable(TransactionalMessageDao dao, String chatId, String userKey) {
        this.dao = dao;
        this.chatId = chatId;
        this.userKey = userKey;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.deleteDao
                .acquire();
        // chatId fills placeholder 1 and userKey fills placeholder 2; which columns these are
        // depends on the SQL of deleteDao.
        statement.bindString(1, this.chatId);
        statement.bindString(2, this.userKey);

        try {
            this.dao.database.beginTransaction();

            Unit result;
            try {
                statement.executeUpdateDelete();
                // The transaction is marked successful only after the delete returns. If the
                // delete throws, endTransaction rolls back and the outer finally still releases
                // the statement.
                this.dao.database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }

            return result;
        } finally {
            this.dao.deleteDao.release(statement);
        }
    }
}
