/*
 * Passes one common message to the survey DAO's common update adapter inside a transaction and
 * returns Unit when it commits.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateMessageCall implements Callable {
    public final CommonMessageEntity message;
    public final SurveyDao surveyDao;

    public UpdateMessageCall(SurveyDao surveyDao, CommonMessageEntity message) {
        this.surveyDao = surveyDao;
        this.message = message;
    }

    @Override
    public final Object call() {
        this.surveyDao.database.beginTransaction();
        try {
            // If the update throws, the finally block rolls the transaction back and the exception
            // reaches the caller unchanged.
            this.surveyDao.commonUpdateAdapter.handle(this.message);
            this.surveyDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.surveyDao.database.endTransaction();
        }
    }
}
