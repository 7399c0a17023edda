/*
 * Inserts one CommonMessageEntity through SurveyDao's commonInsertAdapter inside a transaction and
 * returns the Long that insertAndReturnId reports.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertMessageIdCallable implements Callable<Long> {
    public final SurveyDao dao;

    public InsertMessageIdCallable(SurveyDao surveyDao, CommonMessageEntity commonMessageEntity) {
        this.dao = surveyDao;
        this.entity = commonMessageEntity;
    }

    public final CommonMessageEntity entity;

    @Override
    public final Long call() {
        // The null starting value is never returned. If the insert throws, the exception
        // propagates after the finally block instead.
        Long _result = null;
        this.dao.database.beginTransaction();
        try {
            _result = this.dao.commonInsertAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
