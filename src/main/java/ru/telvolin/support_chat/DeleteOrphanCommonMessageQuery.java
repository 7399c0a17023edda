/*
 * Deletes common_message rows of one user_key and slave_id pair that have no client_file_message
 * row with the same user_key, id and slave_id. For example, with common ids a and b and a file row
 * only for b, row a is removed and b is kept.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOrphanCommonMessageQuery extends SharedSQLiteStatement {
    public DeleteOrphanCommonMessageQuery(RoomDatabase database) {
        super(database);
    }

    @Override  // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "\n        DELETE FROM common_message \n        WHERE user_key = ? AND slave_id = ? \n        AND NOT EXISTS (\n            SELECT 1 FROM client_file_message \n            WHERE client_file_message.user_key = common_message.user_key \n            AND client_file_message.id = common_message.id \n            AND client_file_message.slave_id = common_message.slave_id\n        )";
    }
}
