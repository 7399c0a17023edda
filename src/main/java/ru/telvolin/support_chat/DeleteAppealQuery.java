/*
 * Shared statement that deletes every appeal row for one user_key and slave_id pair, bound in that
 * order; rows of other pairs stay.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAppealQuery extends SharedSQLiteStatement {
    public DeleteAppealQuery(RoomDatabase database) {
        super(database);
    }

    @Override  // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM appeal WHERE user_key = ? AND slave_id = ?";
    }
}
