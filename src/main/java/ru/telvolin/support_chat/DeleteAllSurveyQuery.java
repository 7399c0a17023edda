/*
 * Shared Room statement deleting every survey row for one user key and slave id, bound in that
 * order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllSurveyQuery extends SharedSQLiteStatement {
    public DeleteAllSurveyQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String query = "DELETE FROM survey WHERE user_key = ? AND slave_id = ?";
        return query;
    }
}
