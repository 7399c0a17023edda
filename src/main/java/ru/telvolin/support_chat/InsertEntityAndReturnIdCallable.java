/*
 * Inserts one CommonMessageEntity through the database's insert adapter inside a transaction and
 * returns the new row id as a Long.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class InsertEntityAndReturnIdCallable implements Callable {
    public final ChatDatabase dao;
    public final CommonMessageEntity entity;

    public InsertEntityAndReturnIdCallable(ChatDatabase chatDatabase, CommonMessageEntity commonMessageEntity) {
        this.dao = chatDatabase;
        this.entity = commonMessageEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.db;
        roomDatabase.beginTransaction();
        try {
            ChatDatabase chatDatabase = this.dao;
            CommonMessageEntity commonMessageEntity = this.entity;
            // The id comes back before the commit mark; if the insert throws, endTransaction rolls
            // back and nothing is returned.
            Long valueOf = Long.valueOf(chatDatabase.commonInsertAdapter.insertAndReturnId(commonMessageEntity));
            this.dao.db.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
