/*
 * Runs the DAO's markNotNewStatement with three string keys inside one transaction and returns
 * Unit. The statement is acquired, bound and executed, then released even when execution throws.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByKeysCallable2 implements Callable {
    public final ChatDatabase dao;
    public final String firstKey;
    public final String secondKey;
    public final String thirdKey;

    @Override
    public final Object call() {
        // The keys are bound to positions 1 to 3 in field order before the transaction opens.
        final SupportSQLiteStatement _stmt = dao.markNotNewStatement.acquire();
        _stmt.bindString(1, firstKey);
        _stmt.bindString(2, secondKey);
        _stmt.bindString(3, thirdKey);
        try {
            dao.db.beginTransaction();
            try {
                // The count of changed rows is discarded; only success or an exception matters.
                _stmt.executeUpdateDelete();
                dao.db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.db.endTransaction();
            }
        } finally {
            // Releasing in the outer finally hands the shared statement back whether or not the
            // transaction committed.
            dao.markNotNewStatement.release(_stmt);
        }
    }

    public DeleteByKeysCallable2(ChatDatabase dao, String firstKey, String secondKey, String thirdKey) {
        this.dao = dao;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
    }
}
