/*
 * Runs the error-event DAO's shared clear-session-with-removed statement in a transaction and
 * returns Unit for Callable-based callers.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearSessionWithRemovedCallable implements Callable {
    public final ErrorEventDaoImpl dao;

    public ClearSessionWithRemovedCallable(ErrorEventDaoImpl errorEventDaoImpl) {
        this.dao = errorEventDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SupportSQLiteStatement acquire = dao.clearSessionWithRemovedStatement.acquire();
        dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.clearSessionWithRemovedStatement.release(acquire);
        }
    }
}
