/*
 * Shared Room statement that sets is_new to 0 on buttons rows matched by payload_id, user_key and
 * slave_id, which callers bind in that order as placeholders 1 to 3.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkButtonReadStatement extends SharedSQLiteStatement {

    public MarkButtonReadStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE buttons SET is_new = 0 WHERE payload_id = ? AND user_key = ? AND slave_id = ?";
    }
}
