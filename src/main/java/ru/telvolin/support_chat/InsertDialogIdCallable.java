/*
 * Inserts one CommonMessageEntity with the insertAndReturnId method of AnswerOptionDao's
 * updateAdapter field inside a transaction and returns the Long it reports.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertDialogIdCallable implements Callable<Long> {
    public final AnswerOptionDao dao;

    public InsertDialogIdCallable(AnswerOptionDao answerOptionDao, CommonMessageEntity commonMessageEntity) {
        this.dao = answerOptionDao;
        this.entity = commonMessageEntity;
    }

    public final CommonMessageEntity entity;

    @Override
    public final Long call() {
        this.dao.database.beginTransaction();
        try {
            Long _result = this.dao.updateAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
