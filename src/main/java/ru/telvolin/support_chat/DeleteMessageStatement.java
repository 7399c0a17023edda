/*
 * Shared Room statement that deletes the common_message row matched by user_key, id and slave_id,
 * which callers bind in that order as placeholders 1 to 3.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMessageStatement extends SharedSQLiteStatement {

    public DeleteMessageStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM common_message WHERE user_key = ? AND id = ? AND slave_id = ?";
    }
}
