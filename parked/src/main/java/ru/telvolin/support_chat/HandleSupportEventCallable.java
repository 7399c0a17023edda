/*
 * Runs one support event through the DAO's upsert adapter inside a single database transaction,
 * and returns Unit so it fits a Callable-based caller.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HandleSupportEventCallable implements Callable {
    public final SupportChatDao database;
    public final MessageSourceInfo event;

    @Override
    public final Object call() {
        database.database.beginTransaction();
        try {
            database.upsertAdapter.handle(event);
            // The transaction commits only because success is marked before endTransaction; if
            // handle throws, this step is skipped and endTransaction rolls the changes back.
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }

    public HandleSupportEventCallable(SupportChatDao database, MessageSourceInfo event) {
        this.database = database;
        this.event = event;
    }
}
