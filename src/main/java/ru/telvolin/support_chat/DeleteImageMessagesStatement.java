/*
 * Shared Room statement that deletes the common_message rows of one user key and slave id whose
 * ids also appear in client_image_message for the same pair.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteImageMessagesStatement extends SharedSQLiteStatement {
    public DeleteImageMessagesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Takes four arguments: user_key and slave_id are each bound twice, once per table.
        return "\n        DELETE FROM common_message \n        WHERE user_key = ? AND slave_id = ? \n        AND id IN (\n            SELECT id FROM client_image_message \n            WHERE user_key = ? AND slave_id = ?\n        )";
    }
}
