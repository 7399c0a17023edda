package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes the buttons of one bot payload: payload id, user key, slave id. */
public final class DeletePayloadStatement extends SharedSQLiteStatement {
    public DeletePayloadStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM buttons WHERE payload_id = ? AND user_key = ? AND slave_id = ?";
    }
}
