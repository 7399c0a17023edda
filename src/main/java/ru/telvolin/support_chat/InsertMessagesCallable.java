/*
 * Inserts a list of messages in one transaction through the DAO's insert adapter and returns a
 * Long array with one id per message.
 */
package ru.telvolin.support_chat;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertMessagesCallable implements Callable {
    public final TransactionalMessageDao dao;
    public final List messages;

    public InsertMessagesCallable(TransactionalMessageDao dao, List messages) {
        this.dao = dao;
        this.messages = messages;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();

        Long[] ids;
        try {
            // All rows share one transaction, so an exception partway through rolls back every
            // insert made so far.
            ids = this.dao.insertDao.insertAndReturnIdsArrayBox(this.messages);
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
        }

        return ids;
    }
}
