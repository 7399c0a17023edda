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
        // The count from handle commits with the transaction. If handle throws, endTransaction
        // rolls back and the exception propagates.
        dao.database.beginTransaction();
        try {
            int rowsAffected = dao.updateAdapter.handle(item);
            dao.database.setTransactionSuccessful();
            result = Integer.valueOf(rowsAffected);
        } finally {
            dao.database.endTransaction();
        }
        return result;
    }
}
