/*
 * Shared statement removing common_message rows for one user key and slave id whose id is listed
 * in operator_text_message under the second pair of user key and slave id arguments.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCommonByOperatorTextStatement extends SharedSQLiteStatement {
    public DeleteCommonByOperatorTextStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String query = ("\n" + "        DELETE FROM common_message \n" + "        WHERE user_key = ? AND slave_id = ? \n") + "        AND id IN (\n" + "            SELECT id FROM operator_text_message \n" + "            WHERE user_key = ? AND slave_id = ?\n" + "        )";
        return query;
    }
}
