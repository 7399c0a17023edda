/*
 * Shared statement that deletes dialog rows matching both a user key and a slave id; callers bind
 * those two values in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteDialogStatement extends SharedSQLiteStatement {
    public DeleteDialogStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM dialog WHERE user_key = ? AND slave_id = ?";
    }
}
