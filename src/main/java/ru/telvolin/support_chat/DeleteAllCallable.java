/*
 * Runs the DAO's shared clear statement inside a transaction and returns Unit, for callers that
 * run database work as a Callable.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable {
    public final CommonMessageDao dao;

    public DeleteAllCallable(CommonMessageDao dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the DAO even if beginTransaction or the delete throws.
        SupportSQLiteStatement statement = this.dao.clearStatement.acquire();
        Unit result;

        try {
            this.dao.database.beginTransaction();

            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
                this.dao.database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.clearStatement.release(statement);
        }

        return result;
    }
}
