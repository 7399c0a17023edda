/*
 * Inserts one SystemMessageEntity through the holder's insert adapter inside a transaction and
 * returns the new row id.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertEntityCallable2 implements Callable {

    public final CommonMessageDaoHolder dao;

    public final SystemMessageEntity entity;

    public InsertEntityCallable2(CommonMessageDaoHolder dao, SystemMessageEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        Long insertedRowId;
        try {
            // insertAndReturnId gives the SQLite rowid; if it throws, the transaction is never
            // marked successful and endTransaction rolls it back.
            insertedRowId = dao.insertAdapter.insertAndReturnId(entity);
            dao.database.setTransactionSuccessful();
            return insertedRowId;
        } finally {
            dao.database.endTransaction();
        }
    }
}
