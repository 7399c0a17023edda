/*
 * Runs the DAO's shared deleteOrphanCommonMessageQuery statement for one user key and slave id
 * inside a transaction and returns how many rows it removed.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByKeyCallable2 implements Callable<Integer> {
    public final SupportChatDao dao;
    public final String userKey;
    public final String slaveId;

    public DeleteByKeyCallable2(SupportChatDao dao, String userKey, String slaveId) {
        this.dao = dao;
        this.userKey = userKey;
        this.slaveId = slaveId;
    }

    @Override
    public final Integer call() {
        Integer result = null;
        SupportSQLiteStatement stmt = dao.deleteOrphanCommonMessageQuery.acquire();
        stmt.bindString(1, userKey);
        stmt.bindString(2, slaveId);
        try {
            // The transaction commits only when executeUpdateDelete returns; if it throws,
            // endTransaction rolls back and the exception propagates.
            dao.database.beginTransaction();
            try {
                final int rowsAffected = stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                result = rowsAffected;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally hands the shared statement back to the DAO even after
            // a failure, so later callers can acquire it.
            dao.deleteOrphanCommonMessageQuery.release(stmt);
        }
        return result;
    }
}
