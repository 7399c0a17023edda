/*
 * Updates one operator file message through the repository's update adapter inside a transaction
 * and returns the row count the adapter reports; an exception ends the transaction without
 * committing and propagates.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class DeleteMessageCallable2 implements Callable<Integer> {
    public final MessageRepository dao;
    public final OperatorFileMessageEntity item;

    public DeleteMessageCallable2(MessageRepository dao, OperatorFileMessageEntity item) {
        this.dao = dao;
        this.item = item;
    }

    @Override
    public final Integer call() {
        Integer result = null;
        dao.__db.beginTransaction();
        try {
            int rowsAffected = dao.__updateAdapterOfOperatorFileMessageEntity.handle(item);
            dao.__db.setTransactionSuccessful();
            result = Integer.valueOf(rowsAffected);
        } finally {
            dao.__db.endTransaction();
        }
        return result;
    }
}
