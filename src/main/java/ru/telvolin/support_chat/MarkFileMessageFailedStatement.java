package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Marks one client file message as not delivered: user key, id, slave id. */
public final class MarkFileMessageFailedStatement extends SharedSQLiteStatement {
    public MarkFileMessageFailedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE client_file_message SET status = 'NOT_DELIVERED' WHERE user_key = ? AND id = ? AND slave_id = ?";
    }
}
