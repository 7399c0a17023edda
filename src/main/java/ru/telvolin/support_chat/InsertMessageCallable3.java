/*
 * Inserts one common message through the repository's insertion adapter within a transaction and
 * returns the row id the adapter reports.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertMessageCallable3 implements Callable<Long> {
    public final MessageRepository dao;
    public final CommonMessageEntity message;

    public InsertMessageCallable3(MessageRepository dao, CommonMessageEntity message) {
        this.dao = dao;
        this.message = message;
    }

    @Override
    public final Long call() {
        Long result = null;
        dao.__db.beginTransaction();
        try {
            long rowId = dao.__insertionAdapterOfCommonMessageEntity.insertAndReturnId(message);
            // Reached only when the insert returns without throwing; without this call
            // endTransaction would roll the insert back.
            dao.__db.setTransactionSuccessful();
            result = Long.valueOf(rowId);
        } finally {
            dao.__db.endTransaction();
        }
        return result;
    }
}
