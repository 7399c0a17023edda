/*
 * Shared Room statement that sets is_new to 0 on bot_text_message rows; callers bind payload_id,
 * user_key and slave_id at indexes 1, 2 and 3.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkBotTextNotNewStatement extends SharedSQLiteStatement {
    public MarkBotTextNotNewStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE bot_text_message SET is_new = 0 WHERE payload_id = ? AND user_key = ? AND slave_id = ?";
    }
}
