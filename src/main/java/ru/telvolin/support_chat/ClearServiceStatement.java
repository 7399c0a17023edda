/*
 * Shared Room statement that deletes every row of the service table; it binds no parameters, so
 * acquiring and executing it clears the table.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearServiceStatement extends SharedSQLiteStatement {

    public ClearServiceStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM service";
    }
}
