/*
 * Upserts one EventEntry through the config DAO's upsert adapter inside a database transaction and
 * returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpsertTask implements Callable<Unit> {
    public final ConfigDatabaseDao dao;

    public final EventEntry entity;

    public UpsertTask(ConfigDatabaseDao dao, EventEntry entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            // An exception here skips setTransactionSuccessful, so endTransaction rolls the upsert
            // back and the caller sees the exception.
            dao.upsertAdapter.upsert(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
