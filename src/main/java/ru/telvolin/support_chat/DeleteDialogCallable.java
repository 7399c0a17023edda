/*
 * Passes one operator text message to the DAO update adapter's handle inside a transaction and
 * returns the int that handle reports.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class DeleteDialogCallable implements Callable<Integer> {
    public final OperatorMessageDao dao;

    public DeleteDialogCallable(OperatorMessageDao operatorMessageDao, OperatorTextMessageEntity operatorTextMessageEntity) {
        this.dao = operatorMessageDao;
        this.entity = operatorTextMessageEntity;
    }

    public final OperatorTextMessageEntity entity;

    @Override
    public final Integer call() {
        this.dao.database.beginTransaction();
        try {
            int _result = this.dao.updateAdapter.handle(this.entity);
            // Without this call endTransaction rolls the change back. The call is skipped when
            // handle throws.
            this.dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
