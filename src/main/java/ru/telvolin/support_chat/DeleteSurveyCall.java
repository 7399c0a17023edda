/*
 * Passes one message to the operator message DAO's common update adapter inside a transaction and
 * returns Unit.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteSurveyCall implements Callable {
    public final CommonMessageEntity message;
    public final OperatorMessageDao operatorMessageDao;

    public DeleteSurveyCall(OperatorMessageDao operatorMessageDao, CommonMessageEntity message) {
        this.operatorMessageDao = operatorMessageDao;
        this.message = message;
    }

    @Override
    public final Object call() {
        this.operatorMessageDao.database.beginTransaction();
        try {
            // An exception here skips setTransactionSuccessful, so endTransaction in the finally
            // block rolls the change back and the exception reaches the caller.
            this.operatorMessageDao.commonUpdateAdapter.handle(this.message);
            this.operatorMessageDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.operatorMessageDao.database.endTransaction();
        }
    }
}
