/*
 * Shared Room statement that sets is_new to 0 on client_file_message rows matching an id, a user
 * key and a slave id. These three placeholders are bound in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkAppealNotNewStatement extends SharedSQLiteStatement {
    public MarkAppealNotNewStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE client_file_message SET is_new = 0 WHERE id = ? AND user_key = ? AND slave_id = ?";
    }
}
