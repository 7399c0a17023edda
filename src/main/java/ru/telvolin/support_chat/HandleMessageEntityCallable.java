/*
 * Runs the repository's update adapter for one CommonMessageEntity within a transaction on its
 * database and returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HandleMessageEntityCallable implements Callable {
    public final MessageRepository dao;
    public final CommonMessageEntity entity;

    public HandleMessageEntityCallable(MessageRepository messageRepository, CommonMessageEntity commonMessageEntity) {
        this.dao = messageRepository;
        this.entity = commonMessageEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            this.dao.__updateAdapterOfCommonMessageEntity.handle(this.entity);
            // Reached only when handle completes; if handle throws, the finally block ends the
            // transaction unmarked and the update is rolled back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
