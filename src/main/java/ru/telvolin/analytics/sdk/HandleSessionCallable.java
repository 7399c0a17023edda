/*
 * Hands one error-event entity to the DAO's handleAdapter inside a transaction and returns Unit to
 * the Callable's runner.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HandleSessionCallable implements Callable {
    public final ErrorEventDaoImpl dao;
    public final ErrorEventEntity entity;

    public HandleSessionCallable(ErrorEventDaoImpl errorEventDaoImpl, ErrorEventEntity errorEventEntity) {
        this.dao = errorEventDaoImpl;
        this.entity = errorEventEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        // If handle throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the change back.
        try {
            this.dao.handleAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
