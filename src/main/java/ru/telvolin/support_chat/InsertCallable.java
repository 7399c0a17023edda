/*
 * Inserts one SurveyEntity through AnswerOptionDao's insert adapter inside a transaction and
 * returns Unit, the value a Kotlin caller expects from a function with no result.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertCallable implements Callable {
    public final SurveyEntity entity;
    public final AnswerOptionDao dao;

    public InsertCallable(AnswerOptionDao answerOptionDao, SurveyEntity surveyEntity) {
        this.dao = answerOptionDao;
        this.entity = surveyEntity;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.entity);
            // Commits only when insert returns normally. A thrown exception skips this line, and
            // the finally block rolls back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
