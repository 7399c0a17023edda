/*
 * Holds one RoomDatabase and builds an insertion adapter, an update adapter and a delete
 * statement, each given that same database. The constructor only wires these objects together and
 * runs no SQL itself.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class AppealDaoImpl implements ChatMarker4 {

    public final RoomDatabase database;

    public final UnsupportedMessageInsertAdapter insertionAdapter;

    public final UnsupportedUpdateAdapter updateAdapter;

    public final DeleteUnsupportedStatement deleteStatement;

    public AppealDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new UnsupportedMessageInsertAdapter(database);
        this.updateAdapter = new UnsupportedUpdateAdapter(database);
        this.deleteStatement = new DeleteUnsupportedStatement(database);
    }

}
