/*
 * Runs ChatDatabase's pooled resetStatusStatement with two bound keys inside a transaction and
 * returns how many rows it changed.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateImageProgressCallable implements Callable {

    public final ChatDatabase dao;

    public final String userKey;

    public final String messageId;

    public UpdateImageProgressCallable(ChatDatabase dao, String userKey, String messageId) {
        this.dao = dao;
        this.userKey = userKey;
        this.messageId = messageId;
    }

    @Override
    public final Object call() {
        // The statement is taken from the pool and handed back in the outer finally, after the
        // transaction has ended.
        SupportSQLiteStatement stmt = dao.resetStatusStatement.acquire();
        stmt.bindString(1, userKey);
        stmt.bindString(2, messageId);
        try {
            dao.db.beginTransaction();
            try {
                // executeUpdateDelete returns the affected row count, boxed as the Callable
                // result; 0 means no row matched the keys.
                Integer toBoxedReturn = stmt.executeUpdateDelete();
                dao.db.setTransactionSuccessful();
                return toBoxedReturn;
            } finally {
                dao.db.endTransaction();
            }
        } finally {
            dao.resetStatusStatement.release(stmt);
        }
    }
}
