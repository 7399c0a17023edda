/*
 * Defines a reusable Room statement that sets is_new to 0 for one system_message row.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkNotNewStatement extends SharedSQLiteStatement {
    public MarkNotNewStatement(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // Callers bind the placeholders in this order: id first, then user_key, then slave_id.
        return "UPDATE system_message SET is_new = 0 WHERE id = ? AND user_key = ? AND slave_id = ?";
    }
}
