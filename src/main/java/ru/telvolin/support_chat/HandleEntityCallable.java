/*
 * Applies the DAO's update adapter to one CommonMessageEntity inside a transaction and returns
 * Unit; setTransactionSuccessful is reached only if handle does not throw, and otherwise
 * endTransaction in the finally block rolls the change back.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HandleEntityCallable implements Callable {
    public final ChatDao dao;
    public final CommonMessageEntity entity;

    public HandleEntityCallable(ChatDao chatDao, CommonMessageEntity commonMessageEntity) {
        this.dao = chatDao;
        this.entity = commonMessageEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            this.dao.commonMessageUpdateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
