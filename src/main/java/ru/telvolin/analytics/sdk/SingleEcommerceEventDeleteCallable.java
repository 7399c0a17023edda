/*
 * Deletes one EcommerceEvent through the DAO's deleteAdapter inside a transaction and returns
 * Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SingleEcommerceEventDeleteCallable implements Callable<Unit> {
    public final BlockerRequestDaoImpl dao;
    public final EcommerceEvent event;

    public SingleEcommerceEventDeleteCallable(BlockerRequestDaoImpl blockerRequestDaoImpl, EcommerceEvent ecommerceEvent) {
        this.dao = blockerRequestDaoImpl;
        this.event = ecommerceEvent;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // The count of deleted rows is discarded, so a missing row is not an error. If handle
            // throws, setTransactionSuccessful is skipped and the transaction rolls back.
            this.dao.deleteAdapter.handle(this.event);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
