package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class ChatDaoProvider implements ChatDaoProvider2 {
    public final RoomDatabase database;

    public final DialogInsertionAdapter insertAdapter;

    public final DialogUpdateAdapter deleteAdapter;

    public final DeleteDialogStatement deleteStatement;

    /**
     * Every adapter and statement is built on the RoomDatabase passed in here, so all of them
     * operate on that one database.
     */
    public ChatDaoProvider(RoomDatabase dao) {
        this.database = dao;
        this.insertAdapter = new DialogInsertionAdapter(dao);
        this.deleteAdapter = new DialogUpdateAdapter(dao);
        // created but not kept
        new CloseDialogQuery(dao);
        new CloseDialogStatement(dao);
        this.deleteStatement = new DeleteDialogStatement(dao);
    }
}
