/*
 * Applies the dao's botTextUpdateAdapter to one bot text message inside a transaction and returns
 * the int from handle as an Integer. If handle throws, the transaction ends without being marked
 * successful and its changes are rolled back.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class ProcessEntityCallable implements Callable {
    public final ChatDao dao;
    public final BotTextMessageEntity entity;

    public ProcessEntityCallable(ChatDao dao, BotTextMessageEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            int handled = this.dao.botTextUpdateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return handled;
        }
        finally {
            this.dao.database.endTransaction();
        }
    }
}
