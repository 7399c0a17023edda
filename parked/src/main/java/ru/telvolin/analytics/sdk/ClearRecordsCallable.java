/*
 * Executes the DAO's shared clear-records statement within a transaction and returns Unit to
 * whoever runs the Callable.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearRecordsCallable implements Callable {
    public final ConfigDatabaseDao dao;

    public ClearRecordsCallable(ConfigDatabaseDao configDatabaseDao) {
        this.dao = configDatabaseDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SupportSQLiteStatement acquire = dao.clearRecordsStatement.acquire();
        dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.clearRecordsStatement.release(acquire);
        }
    }
}
