/*
 * Shared Room statement that clears every answer_option row for one user key and slave id, bound
 * in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAnswerOptionsStatement extends SharedSQLiteStatement {
    public DeleteAnswerOptionsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String query = "DELETE FROM answer_option WHERE user_key = ? AND slave_id = ?";
        return query;
    }
}
