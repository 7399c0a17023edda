/*
 * Shared SQL statement that marks one dialog closed by setting is_closed to 1; callers bind
 * user_key, id and slave_id in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CloseDialogQuery extends SharedSQLiteStatement {
    public CloseDialogQuery(RoomDatabase database) {
        super(database);
    }

    @Override  // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE dialog SET is_closed = 1 WHERE user_key = ? AND id = ? AND slave_id = ?";
    }
}
