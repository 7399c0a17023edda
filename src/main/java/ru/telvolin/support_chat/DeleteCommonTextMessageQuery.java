/*
 * Deletes common_message rows of a user_key and slave_id pair whose ids belong to that pair's
 * client text messages. The pair is bound twice, and the statement must run before those text rows
 * are deleted, or the subquery finds nothing.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCommonTextMessageQuery extends SharedSQLiteStatement {
    public DeleteCommonTextMessageQuery(RoomDatabase database) {
        super(database);
    }

    @Override  // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "\n        DELETE FROM common_message \n        WHERE user_key = ? AND slave_id = ? \n        AND id IN (\n            SELECT id FROM client_text_message \n            WHERE user_key = ? AND slave_id = ?\n        )";
    }
}
