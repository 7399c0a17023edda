/*
 * Executes the DAO's shared clear-session-records statement inside a database transaction,
 * returning Unit so the work fits a Callable-based executor.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearSessionRecordsCallable implements Callable {
    public final ConfigDatabaseDao dao;

    public ClearSessionRecordsCallable(ConfigDatabaseDao configDatabaseDao) {
        this.dao = configDatabaseDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SupportSQLiteStatement acquire = dao.clearSessionRecordsStatement.acquire();
        dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.clearSessionRecordsStatement.release(acquire);
        }
    }
}
