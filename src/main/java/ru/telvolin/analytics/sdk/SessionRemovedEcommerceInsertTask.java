/*
 * Inserts one removed-event record through the store's insert adapter inside a database
 * transaction and returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionRemovedEcommerceInsertTask implements Callable<Unit> {
    public final AnalyticsStore store;

    public final RemovedEventEntity entity;

    public SessionRemovedEcommerceInsertTask(AnalyticsStore store, RemovedEventEntity entity) {
        this.store = store;
        this.entity = entity;
    }

    @Override
    public final Unit call() throws Exception {
        store.database.beginTransaction();
        try {
            // If insert throws, the transaction ends without being marked successful, so it rolls
            // back and the exception reaches the caller.
            store.insertAdapter.insert(entity);
            store.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            store.database.endTransaction();
        }
    }
}
