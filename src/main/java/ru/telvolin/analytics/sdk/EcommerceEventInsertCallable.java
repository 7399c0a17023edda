/*
 * Inserts one EcommerceEvent through the DAO's insertAdapter inside a transaction and returns the
 * new row id as a Long.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class EcommerceEventInsertCallable implements Callable<Long> {
    public final BlockerRequestDaoImpl dao;
    public final EcommerceEvent event;

    public EcommerceEventInsertCallable(BlockerRequestDaoImpl blockerRequestDaoImpl, EcommerceEvent ecommerceEvent) {
        this.dao = blockerRequestDaoImpl;
        this.event = ecommerceEvent;
    }

    @Override // java.util.concurrent.Callable
    public Long call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in
            // finally rolls the transaction back.
            long jInsertAndReturnId = this.dao.insertAdapter.insertAndReturnId(this.event);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(jInsertAndReturnId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
