/*
 * Runs one parameterised statement, bound to a user key and a slave id, inside a database
 * transaction and returns Unit when called.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CloseDialogCallable implements Callable {
    public final DialogDaoImpl dao;
    public final String userKey;
    public final String slaveId;

    public CloseDialogCallable(DialogDaoImpl dialogDaoImpl, String str, String str2) {
        this.dao = dialogDaoImpl;
        this.userKey = str;
        this.slaveId = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The appeal DAO does not keep this statement, so it is built on the DAO's database here.
        DeleteAppealQuery closeDialogStatement = new DeleteAppealQuery(this.dao.database);
        // acquire hands out a statement that must be given back through release, which the outer
        // finally does even if the transaction throws.
        SupportSQLiteStatement statement = closeDialogStatement.acquire();
        // Placeholder 1 takes the user key and placeholder 2 the slave id, so the query's
        // parameters must appear in that order.
        statement.bindString(1, this.userKey);
        statement.bindString(2, this.slaveId);
        Unit unit;
        try {
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marked successful only after the statement has run, so an exception lets
                // endTransaction roll the change back.
                this.dao.database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            closeDialogStatement.release(statement);
        }
        return unit;
    }
}
