/*
 * Passes one SurveyEntity to the DAO's upsertAdapter inside a transaction and returns the int that
 * handle reports, boxed as an Integer.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class HandleEntityIntCallable implements Callable {
    public final AnswerOptionDao dao;
    public final SurveyEntity entity;

    public HandleEntityIntCallable(AnswerOptionDao answerOptionDao, SurveyEntity surveyEntity) {
        this.dao = answerOptionDao;
        this.entity = surveyEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            int handle = this.dao.upsertAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            // The value is returned only after the commit mark; if handle throws, endTransaction
            // rolls back and nothing is returned.
            return Integer.valueOf(handle);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
