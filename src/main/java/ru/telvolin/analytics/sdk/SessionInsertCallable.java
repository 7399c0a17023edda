/*
 * Inserts one RemovedEventEntity through ConfigDaoImpl's insertion adapter inside a transaction,
 * then returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionInsertCallable implements Callable {
    public final ConfigDaoImpl dao;
    public final RemovedEventEntity entity;

    public SessionInsertCallable(ConfigDaoImpl dao, RemovedEventEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.entity);
            // If insert throws, this is skipped and endTransaction rolls the insert back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
