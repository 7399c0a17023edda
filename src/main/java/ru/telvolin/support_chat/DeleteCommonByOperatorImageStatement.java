/*
 * Deletes a user's common_message rows for one slave id when their id appears in
 * operator_image_message; it takes four arguments, the outer pair first and the subquery pair
 * second.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCommonByOperatorImageStatement extends SharedSQLiteStatement {
    public DeleteCommonByOperatorImageStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String query = (("\n" + "        DELETE FROM common_message \n") + "        WHERE user_key = ? AND slave_id = ? \n") + "        AND id IN (\n" + "            SELECT id FROM operator_image_message \n" + "            WHERE user_key = ? AND slave_id = ?\n" + "        )";
        return query;
    }
}
