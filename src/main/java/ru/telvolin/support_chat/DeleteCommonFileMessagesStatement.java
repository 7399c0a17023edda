/*
 * Supplies SQL that removes common_message rows for one user key and slave id whose ids also
 * appear in client_file_message for that same pair; the four placeholders are bound in the order
 * user key, slave id, user key, slave id.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCommonFileMessagesStatement extends SharedSQLiteStatement {
    public DeleteCommonFileMessagesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "\n        DELETE FROM common_message \n        WHERE user_key = ? AND slave_id = ? \n        AND id IN (\n            SELECT id FROM client_file_message \n            WHERE user_key = ? AND slave_id = ?\n        )";
    }
}
