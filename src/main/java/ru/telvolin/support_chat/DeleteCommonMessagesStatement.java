/*
 * Shared Room statement deleting common_message rows for one user key and slave id whose id also
 * appears in operator_file_message. It has four placeholders: 1 and 2 filter common_message and 3
 * and 4 filter the subquery, so callers bind the pair twice.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCommonMessagesStatement extends SharedSQLiteStatement {
    public DeleteCommonMessagesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String query = "\n        DELETE FROM common_message \n        WHERE user_key = ? AND slave_id = ? \n        AND id IN (\n            SELECT id FROM operator_file_message \n            WHERE user_key = ? AND slave_id = ?\n        )";
        return query;
    }
}
