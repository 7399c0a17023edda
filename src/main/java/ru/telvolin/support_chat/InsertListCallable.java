/*
 * Inserts each item of the given list through the DAO's deleteAdapter within one transaction, so
 * if any insert throws, none of the rows are kept; returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertListCallable implements Callable {
    public final AnswerOptionDao dao;
    public final List items;

    public InsertListCallable(AnswerOptionDao answerOptionDao, List list) {
        this.dao = answerOptionDao;
        this.items = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            this.dao.deleteAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
