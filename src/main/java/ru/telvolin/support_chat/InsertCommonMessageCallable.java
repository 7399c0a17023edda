/*
 * Inserts one bot text entity through the DAO's insertion adapter inside a transaction and returns
 * the new row id as a Long.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertCommonMessageCallable implements Callable<Long> {
    public final ChatDao dao;
    public final BotTextMessageEntity entity;

    public InsertCommonMessageCallable(ChatDao dao, BotTextMessageEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Long call() {
        Long result = null;
        dao.database.beginTransaction();
        try {
            long rowId = dao.botTextInsertAdapter.insertAndReturnId(entity);
            // Success is marked only after the insert returns, so endTransaction commits; an
            // exception skips this line and the insert rolls back.
            dao.database.setTransactionSuccessful();
            result = Long.valueOf(rowId);
        } finally {
            dao.database.endTransaction();
        }
        return result;
    }
}
