/*
 * Implements Callable so that a caller can run it on a chosen executor. If handle throws,
 * setTransactionSuccessful is skipped, endTransaction in the finally block rolls the delete back,
 * and the exception propagates to the caller.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Hands one session record to the store's delete adapter inside a single transaction.
 */
public final class SessionRemovedEcommerceDeleteTask implements Callable<Unit> {
    public final AnalyticsStore store;

    public final RemovedEventEntity entity;

    public SessionRemovedEcommerceDeleteTask(AnalyticsStore store, RemovedEventEntity entity) {
        this.store = store;
        this.entity = entity;
    }

    @Override
    public final Unit call() throws Exception {
        store.database.beginTransaction();
        try {
            store.deleteAdapter.handle(entity);
            store.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            store.database.endTransaction();
        }
    }
}
