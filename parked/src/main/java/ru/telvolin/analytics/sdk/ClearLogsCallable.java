/*
 * Executes the DAO's shared clear-logs statement in a transaction and returns Unit for
 * Callable-based callers.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearLogsCallable implements Callable {
    public final ConfigDatabaseDao dao;

    public ClearLogsCallable(ConfigDatabaseDao configDatabaseDao) {
        this.dao = configDatabaseDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SupportSQLiteStatement acquire = dao.clearLogsStatement.acquire();
        dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.clearLogsStatement.release(acquire);
        }
    }
}
