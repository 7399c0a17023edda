/*
 * Supplies a reusable delete that removes every system_message row matching both a user_key and a
 * slave_id, which callers bind as parameters 1 and 2.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSystemMessagesStatement extends SharedSQLiteStatement {
    public DeleteSystemMessagesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM system_message WHERE user_key = ? AND slave_id = ?";
    }
}
