/*
 * Shared statement deleting common_message rows for one user key and slave id whose id also
 * appears in bot_text_message; four arguments are bound: the pair for the outer table, then the
 * pair for the subquery.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCommonByBotTextStatement extends SharedSQLiteStatement {
    public DeleteCommonByBotTextStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String query = ("\n" + "        DELETE FROM common_message \n" + "        WHERE user_key = ? AND slave_id = ? \n") + "        AND id IN (\n" + "            SELECT id FROM bot_text_message \n" + "            WHERE user_key = ? AND slave_id = ?\n" + "        )";
        return query;
    }
}
