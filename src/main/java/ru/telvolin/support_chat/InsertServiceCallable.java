/*
 * Callable that writes one ServiceEntity through the DAO's insert adapter on the DAO's database
 * and returns Unit.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;
import kotlin.Unit;

/** Inserts (or replaces) one service row inside a Room transaction. */
public final class InsertServiceCallable implements Callable<Unit> {
    public final CommonMessageDao dao;
    public final ServiceEntity entity;

    public InsertServiceCallable(CommonMessageDao dao, ServiceEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even when insert throws, and unless setTransactionSuccessful was reached first,
            // the transaction is rolled back.
            dao.database.endTransaction();
        }
    }
}
