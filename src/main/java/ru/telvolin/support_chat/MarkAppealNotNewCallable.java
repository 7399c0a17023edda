/*
 * Runs one shared statement from repository.surveyDao inside a database transaction. It binds the
 * int id and then three strings at placeholders 1 to 4, and returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkAppealNotNewCallable implements Callable<Unit> {
    public final ChatRepositoryImpl2 repository;
    public final int id;
    public final String userKey;
    public final String slaveId;
    public final String number;

    public MarkAppealNotNewCallable(ChatRepositoryImpl2 chatRepositoryImpl2, int i, String str, String str2, String str3) {
        this.repository = chatRepositoryImpl2;
        this.id = i;
        this.userKey = str;
        this.slaveId = str2;
        this.number = str3;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        // The statement comes from a shared pool. It is bound before the transaction starts, and
        // the outer finally always hands it back, so it can be reused even after a failure.
        SupportSQLiteStatement supportSQLiteStatement = this.repository.surveyDao.acquire();
        supportSQLiteStatement.bindLong(1, this.id);
        supportSQLiteStatement.bindString(2, this.userKey);
        supportSQLiteStatement.bindString(3, this.slaveId);
        supportSQLiteStatement.bindString(4, this.number);
        try {
            // The transaction is marked successful only if executeUpdateDelete returns without
            // throwing. Otherwise endTransaction in the inner finally ends it without committing.
            this.repository.database.beginTransaction();
            try {
                supportSQLiteStatement.executeUpdateDelete();
                this.repository.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.repository.database.endTransaction();
            }
        } finally {
            this.repository.surveyDao.release(supportSQLiteStatement);
        }
    }
}
