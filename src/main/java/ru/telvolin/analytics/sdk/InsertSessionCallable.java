/*
 * Inserts a single error-event entity through the DAO's insertAdapter inside a transaction and
 * returns the row id as a Long.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class InsertSessionCallable implements Callable {
    public final ErrorEventDaoImpl dao;
    public final ErrorEventEntity entity;

    public InsertSessionCallable(ErrorEventDaoImpl errorEventDaoImpl, ErrorEventEntity errorEventEntity) {
        this.dao = errorEventDaoImpl;
        this.entity = errorEventEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        // The transaction is closed in finally, which commits on success and rolls back when
        // insertAndReturnId throws.
        try {
            long j = this.dao.insertAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(j);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
