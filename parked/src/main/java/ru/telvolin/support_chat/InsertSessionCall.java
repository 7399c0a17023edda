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
        // Inserts the dialog in one transaction and returns the new row id. An exception from the
        // insert propagates past the finally.
        this.chatDaoProvider.__db.beginTransaction();
        Long l;
        try {
            l = this.chatDaoProvider.__insertionAdapterOfDialogEntity.insertAndReturnId(this.entity);
            this.chatDaoProvider.__db.setTransactionSuccessful();
        } finally {
            this.chatDaoProvider.__db.endTransaction();
        }
        return l;
    }
}
