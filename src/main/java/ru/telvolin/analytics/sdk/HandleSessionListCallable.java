/*
 * Applies a whole list of error-event entities through the DAO's handleMultipleAdapter inside a
 * single transaction and returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HandleSessionListCallable implements Callable {
    public final ErrorEventDaoImpl dao;
    public final List entities;

    public HandleSessionListCallable(ErrorEventDaoImpl errorEventDaoImpl, ArrayList arrayList) {
        this.dao = errorEventDaoImpl;
        this.entities = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        // A single transaction covers the entire list, so a throw partway through rolls back the
        // entities already handled.
        try {
            this.dao.handleMultipleAdapter.handleMultiple(this.entities);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
