/*
 * Inserts one CommonMessageEntity through OperatorMessageDao's replaceAdapter inside a transaction
 * and returns the Long id from insertAndReturnId.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertSessionIdCallable implements Callable<Long> {
    public final OperatorMessageDao dao;

    public InsertSessionIdCallable(OperatorMessageDao operatorMessageDao, CommonMessageEntity commonMessageEntity) {
        this.dao = operatorMessageDao;
        this.entity = commonMessageEntity;
    }

    public final CommonMessageEntity entity;

    @Override
    public final Long call() {
        this.dao.database.beginTransaction();
        try {
            Long _result = this.dao.replaceAdapter.insertAndReturnId(this.entity);
            // endTransaction commits only after this call. If the insert throws, the row is rolled
            // back and the exception reaches the caller.
            this.dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
