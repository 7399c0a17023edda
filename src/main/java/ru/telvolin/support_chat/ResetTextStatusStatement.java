/*
 * Shared Room statement that sets status to NOT_DELIVERED for every client text message of one
 * user key and slave id that is still PENDING or RETRYING. DELIVERED rows are left unchanged.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetTextStatusStatement extends SharedSQLiteStatement {
    public ResetTextStatusStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n        UPDATE client_text_message\n        SET status = 'NOT_DELIVERED'\n        WHERE user_key = ?\n        AND slave_id = ?\n        AND (status = 'PENDING' OR status = 'RETRYING')\n        ";
    }
}
