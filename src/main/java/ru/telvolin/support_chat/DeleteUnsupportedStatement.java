/*
 * Shared Room statement that deletes every unsupported row for one user key and slave id, bound as
 * its two arguments in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUnsupportedStatement extends SharedSQLiteStatement {
    public DeleteUnsupportedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM unsupported WHERE user_key = ? AND slave_id = ?";
    }
}
