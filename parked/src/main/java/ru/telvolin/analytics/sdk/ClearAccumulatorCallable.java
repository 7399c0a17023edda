/*
 * Runs the DAO's shared clear-accumulator statement inside one database transaction and returns
 * Unit, so it can be handed to an executor or coroutine helper as a Callable.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearAccumulatorCallable implements Callable {
    public final ConfigDatabaseDao dao;

    public ClearAccumulatorCallable(ConfigDatabaseDao configDatabaseDao) {
        this.dao = configDatabaseDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SupportSQLiteStatement acquire = dao.clearAccumulatorStatement.acquire();
        dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.clearAccumulatorStatement.release(acquire);
        }
    }
}
