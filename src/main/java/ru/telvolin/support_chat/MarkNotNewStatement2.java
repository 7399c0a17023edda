/*
 * Shared Room statement that clears the is_new flag of one client text message, matched by id,
 * user key and slave id, bound in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkNotNewStatement2 extends SharedSQLiteStatement {
    public MarkNotNewStatement2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE client_text_message SET is_new = 0 WHERE id = ? AND user_key = ? AND slave_id = ?";
    }
}
