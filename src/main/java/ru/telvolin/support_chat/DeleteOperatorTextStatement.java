/*
 * Shared Room statement deleting operator_text_message rows; callers bind user_key at index 1 and
 * slave_id at index 2.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOperatorTextStatement extends SharedSQLiteStatement {
    public DeleteOperatorTextStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM operator_text_message WHERE user_key = ? AND slave_id = ?";
    }
}
