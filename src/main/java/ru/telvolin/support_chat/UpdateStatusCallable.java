/*
 * Runs one update through a fresh UpdateProgressStatement inside a transaction, binding an int and
 * three strings, and returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateStatusCallable implements Callable {
    public final SupportChatDao dao;
    public final int status;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public UpdateStatusCallable(SupportChatDao supportChatDao, int i, String str, String str2, String str3) {
        this.dao = supportChatDao;
        this.status = i;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
    }

    @Override
    public final Object call() {
        // The DAO builds this statement per call too (see its updateProgress), so it is built here.
        UpdateProgressStatement closeDialogQuery = new UpdateProgressStatement(this.dao.database);
        SupportSQLiteStatement statement = closeDialogQuery.acquire();
        // The int goes first as a long, followed by the three strings at positions 2 to 4, so the
        // statement's SQL must take its parameters in that order.
        statement.bindLong(1, this.status);
        statement.bindString(2, this.firstArg);
        statement.bindString(3, this.secondArg);
        statement.bindString(4, this.thirdArg);
        try {
            this.dao.database.beginTransaction();
            try {
                // If the update throws, success is never marked and endTransaction rolls it back;
                // the outer finally still releases the statement.
                statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            closeDialogQuery.release(statement);
        }
    }
}
