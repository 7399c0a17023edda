/*
 * Runs the holder's shared deleteSystemMessagesStatement with two string arguments inside a
 * transaction and returns Unit. It works like DeleteByKeyCallable, with one fewer parameter.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByTwoKeysCallable implements Callable {
    public final CommonMessageDaoHolder holder;
    public final String firstArg;
    public final String secondArg;

    public DeleteByTwoKeysCallable(CommonMessageDaoHolder commonMessageDaoHolder, String str, String str2) {
        this.holder = commonMessageDaoHolder;
        this.firstArg = str;
        this.secondArg = str2;
    }

    @Override
    public final Object call() {
        // acquire hands out the holder's reusable statement, and the outer finally gives it back
        // even if the transaction fails.
        SupportSQLiteStatement statement = this.holder.deleteSystemMessagesStatement.acquire();
        statement.bindString(1, this.firstArg);
        statement.bindString(2, this.secondArg);
        try {
            this.holder.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Success is marked only after the statement runs, so endTransaction commits; an
                // exception skips this line and the change rolls back.
                this.holder.database.setTransactionSuccessful();
                Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                this.holder.database.endTransaction();
            }
        } finally {
            this.holder.deleteSystemMessagesStatement.release(statement);
        }
    }
}
