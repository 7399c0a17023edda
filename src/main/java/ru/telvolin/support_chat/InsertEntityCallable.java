/*
 * Inserts one client text message through the ChatDatabase's insertAdapter inside a transaction
 * and returns the new row id as a Long. If the insert fails, the transaction is never marked
 * successful, so endTransaction rolls it back.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertEntityCallable implements Callable {
    public final ChatDatabase dao;
    public final ClientTextMessageEntity entity;

    public InsertEntityCallable(ChatDatabase dao, ClientTextMessageEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        Long id;
        this.dao.db.beginTransaction();
        try {
            id = this.dao.insertAdapter.insertAndReturnId(this.entity);
            this.dao.db.setTransactionSuccessful();
        }
        finally {
            this.dao.db.endTransaction();
        }
        return id;
    }
}
