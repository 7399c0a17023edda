/*
 * Inserts one entity through the ecommerce DAO's insertAdapter inside a transaction and returns
 * the new row id boxed as a Long.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class InsertEntityCallable implements Callable {
    public final EcommerceEventDaoImpl dao;
    public final ErrorEventEntity entity;

    public InsertEntityCallable(EcommerceEventDaoImpl ecommerceEventDaoImpl, ErrorEventEntity errorEventEntity) {
        this.dao = ecommerceEventDaoImpl;
        this.entity = errorEventEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        // The id is returned only after the success mark. If the insert throws, nothing is
        // returned and the transaction rolls back.
        try {
            long j = this.dao.insertAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(j);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
