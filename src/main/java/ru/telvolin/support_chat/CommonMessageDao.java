/*
 * Bundles a Room database with an insert adapter and a shared clear statement built on it.
 * Callables such as DeleteAllCallable read these public fields to run their work.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class CommonMessageDao implements OperatorTextMessageDao {
    public final GroupFeaturesTypeHolder typeHolder = new GroupFeaturesTypeHolder();
    public final RoomDatabase database;
    public final ServiceEntityInsertionAdapter insertAdapter;
    public final ClearServiceStatement clearStatement;

    public CommonMessageDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ServiceEntityInsertionAdapter(this, database);
        this.clearStatement = new ClearServiceStatement(database);
    }
}
