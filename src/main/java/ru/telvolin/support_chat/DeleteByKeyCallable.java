/*
 * Runs the holder's shared markNotNewStatement once with three string arguments inside a database
 * transaction and returns Unit. The statement comes from the holder and goes back to it. The
 * nested finally blocks end the transaction and then release the statement, even when execution
 * throws.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByKeyCallable implements Callable {
    public final CommonMessageDaoHolder holder;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public DeleteByKeyCallable(CommonMessageDaoHolder commonMessageDaoHolder, String str, String str2, String str3) {
        this.holder = commonMessageDaoHolder;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.holder.markNotNewStatement.acquire();
        // The arguments fill placeholders 1 to 3 in field order.
        statement.bindString(1, this.firstArg);
        statement.bindString(2, this.secondArg);
        statement.bindString(3, this.thirdArg);
        try {
            this.holder.database.beginTransaction();
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back.
                statement.executeUpdateDelete();
                this.holder.database.setTransactionSuccessful();
                Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                this.holder.database.endTransaction();
            }
        } finally {
            this.holder.markNotNewStatement.release(statement);
        }
    }
}
