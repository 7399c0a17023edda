/*
 * Runs the database's update adapter on one client text message inside a transaction and returns
 * the number of affected rows as an Integer.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class SessionDeleteCall implements Callable {
    public final ClientTextMessageEntity entity;
    public final ChatDatabase chatDatabase;

    public SessionDeleteCall(ChatDatabase chatDatabase, ClientTextMessageEntity entity) {
        this.chatDatabase = chatDatabase;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        this.chatDatabase.db.beginTransaction();
        try {
            // handle reports how many rows changed, so 0 means no stored row matched the entity.
            int _result = this.chatDatabase.updateAdapter.handle(this.entity) + 0;
            this.chatDatabase.db.setTransactionSuccessful();
            return Integer.valueOf(_result);
        } finally {
            this.chatDatabase.db.endTransaction();
        }
    }
}
