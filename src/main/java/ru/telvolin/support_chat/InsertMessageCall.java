/*
 * Hands one common message to the answer option DAO's query adapter inside a transaction, and
 * returns Unit once the transaction is marked successful.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertMessageCall implements Callable {
    public final CommonMessageEntity message;
    public final AnswerOptionDao answerOptionDao;

    public InsertMessageCall(AnswerOptionDao answerOptionDao, CommonMessageEntity message) {
        this.answerOptionDao = answerOptionDao;
        this.message = message;
    }

    @Override
    public final Object call() {
        this.answerOptionDao.database.beginTransaction();
        try {
            this.answerOptionDao.queryAdapter.handle(this.message);
            this.answerOptionDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This runs on every path; it commits only if setTransactionSuccessful was reached,
            // and otherwise it rolls back.
            this.answerOptionDao.database.endTransaction();
        }
    }
}
