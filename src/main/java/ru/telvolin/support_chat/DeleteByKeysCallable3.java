/*
 * Runs SupportChatDao's pooled delete statement with two bound keys inside a transaction and
 * returns Unit.INSTANCE.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByKeysCallable3 implements Callable {

    public final SupportChatDao dao;

    public final String userKey;

    public final String messageId;

    public DeleteByKeysCallable3(SupportChatDao dao, String userKey, String messageId) {
        this.dao = dao;
        this.userKey = userKey;
        this.messageId = messageId;
    }

    @Override
    public final Object call() {
        // The statement comes from the dao's pool and goes back in the outer finally, after the
        // transaction has ended.
        SupportSQLiteStatement stmt = dao.deleteFileMessagesQuery.acquire();
        stmt.bindString(1, userKey);
        stmt.bindString(2, messageId);
        try {
            // Only a completed executeUpdateDelete reaches setTransactionSuccessful; if it throws,
            // endTransaction rolls the delete back.
            dao.database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteFileMessagesQuery.release(stmt);
        }
    }
}
