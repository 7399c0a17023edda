/*
 * Deletes one message row inside a database transaction when called, and returns Kotlin Unit
 * because the Callable has no result of its own.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteMessageCall implements Callable {
    public final CommonMessageEntity message;
    public final ChatDatabase chatDatabase;

    public DeleteMessageCall(ChatDatabase chatDatabase, CommonMessageEntity message) {
        this.chatDatabase = chatDatabase;
        this.message = message;
    }

    @Override
    public final Object call() {
        // If handle throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls the deletion back.
        this.chatDatabase.__db.beginTransaction();
        try {
            this.chatDatabase.__deletionAdapterOfCommonMessageEntity.handle(this.message);
            this.chatDatabase.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.chatDatabase.__db.endTransaction();
        }
    }
}
