/*
 * Executes the DAO's shared clear-storage statement inside a transaction and returns Unit when it
 * is run as a Callable.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearStorageCallable implements Callable {
    public final ConfigDatabaseDao dao;

    public ClearStorageCallable(ConfigDatabaseDao configDatabaseDao) {
        this.dao = configDatabaseDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SupportSQLiteStatement acquire = dao.clearStorageStatement.acquire();
        dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.clearStorageStatement.release(acquire);
        }
    }
}
