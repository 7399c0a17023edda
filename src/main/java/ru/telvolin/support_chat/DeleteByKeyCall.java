/*
 * Deletes rows for one user key and slave id through the answer option DAO's shared statement,
 * inside a transaction, and returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByKeyCall implements Callable {
    public final String slaveId;
    public final String userKey;
    public final AnswerOptionDao answerOptionDao;

    public DeleteByKeyCall(AnswerOptionDao answerOptionDao, String userKey, String slaveId) {
        this.answerOptionDao = answerOptionDao;
        this.userKey = userKey;
        this.slaveId = slaveId;
    }

    @Override
    public final Object call() {
        // The acquired statement gets its bindings set fresh here; positions 1 and 2 take the user
        // key and the slave id.
        SupportSQLiteStatement _stmt = this.answerOptionDao.sharedStatement.acquire();
        _stmt.bindString(1, this.userKey);
        _stmt.bindString(2, this.slaveId);
        try {
            this.answerOptionDao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.answerOptionDao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.answerOptionDao.database.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to the DAO whether or not the delete
            // succeeded.
            this.answerOptionDao.sharedStatement.release(_stmt);
        }
    }
}
