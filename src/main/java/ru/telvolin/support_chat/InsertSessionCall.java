/*
 * Inserts one dialog entity through the DAO provider's insert adapter inside a transaction and
 * returns the id Room gives the new row.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertSessionCall implements Callable {
    public final DialogEntity entity;
    public final ChatDaoProvider chatDaoProvider;

    public InsertSessionCall(ChatDaoProvider chatDaoProvider, DialogEntity entity) {
        this.chatDaoProvider = chatDaoProvider;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        this.chatDaoProvider.database.beginTransaction();
        Long l;
        try {
            // The id is captured inside the try but returned after endTransaction, so the value
            // leaves only once the commit has finished.
            l = this.chatDaoProvider.insertAdapter.insertAndReturnId(this.entity);
            this.chatDaoProvider.database.setTransactionSuccessful();
        } finally {
            this.chatDaoProvider.database.endTransaction();
        }
        return l;
    }
}
