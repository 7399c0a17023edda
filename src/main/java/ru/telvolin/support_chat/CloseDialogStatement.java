/*
 * Supplies the SQL for a reusable statement that marks dialogs as closed; callers bind the user
 * key to parameter 1 and the slave id to parameter 2.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CloseDialogStatement extends SharedSQLiteStatement {
    public CloseDialogStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE dialog SET is_closed = 1 WHERE user_key = ? AND slave_id = ?";
    }
}
