/*
 * Passes one operator image message to SurveyDao's update adapter handle inside a transaction and
 * returns that method's int result.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class DeleteMessageCallable3 implements Callable<Integer> {
    public final SurveyDao dao;

    public DeleteMessageCallable3(SurveyDao surveyDao, OperatorImageMessageEntity operatorImageMessageEntity) {
        this.dao = surveyDao;
        this.entity = operatorImageMessageEntity;
    }

    public final OperatorImageMessageEntity entity;

    @Override
    public final Integer call() {
        this.dao.database.beginTransaction();
        try {
            int _result = this.dao.updateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on success and failure alike. It commits only if setTransactionSuccessful was
            // reached.
            this.dao.database.endTransaction();
        }
    }
}
