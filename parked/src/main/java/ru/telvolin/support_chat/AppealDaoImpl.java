package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class AppealDaoImpl implements ChatMarker4 {

    public final RoomDatabase database;

    public final AppealInsertionAdapter insertionAdapter;

    public final AppealUpdateAdapter updateAdapter;

    public final AppealDeleteStatement deleteStatement;

    /**
     * Insert, update and delete helpers are all built over the same database passed in.
     */
    public AppealDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AppealInsertionAdapter(database);
        this.updateAdapter = new AppealUpdateAdapter(database);
        this.deleteStatement = new AppealDeleteStatement(database);
    }

}
