/*
 * Inserts one operator image entity via the DAO's insertion adapter inside a transaction and
 * returns its row id as a Long.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertSessionCallable implements Callable<Long> {
    public final SurveyDao dao;
    public final OperatorImageMessageEntity entity;

    public InsertSessionCallable(SurveyDao dao, OperatorImageMessageEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Long call() {
        Long result = null;
        dao.database.beginTransaction();
        try {
            long rowId = dao.insertAdapter.insertAndReturnId(entity);
            // Committing depends on this line running before endTransaction; an exception from the
            // insert skips it and rolls back.
            dao.database.setTransactionSuccessful();
            result = Long.valueOf(rowId);
        } finally {
            dao.database.endTransaction();
        }
        return result;
    }
}
