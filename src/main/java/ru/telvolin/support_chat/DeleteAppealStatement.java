/*
 * Reusable Room statement that deletes the appeal row whose user_key, id and slave_id match
 * placeholders 1, 2 and 3.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAppealStatement extends SharedSQLiteStatement {
    public DeleteAppealStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM appeal WHERE user_key = ? AND id = ?  AND slave_id = ?";
    }
}
