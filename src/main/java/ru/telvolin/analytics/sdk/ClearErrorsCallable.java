/*
 * Runs the ecommerce DAO's shared clear statement in a transaction and returns Unit, so the
 * deletion can be scheduled as a Callable.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearErrorsCallable implements Callable {
    public final EcommerceEventDaoImpl dao;

    public ClearErrorsCallable(EcommerceEventDaoImpl ecommerceEventDaoImpl) {
        this.dao = ecommerceEventDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SupportSQLiteStatement acquire = this.dao.clearStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.clearStatement.release(acquire);
        }
    }
}
