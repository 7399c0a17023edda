/*
 * Reusable Room statement that deletes a user's client file messages for one slave_id but keeps
 * NOT_DELIVERED rows; rows with a NULL status also survive, since the comparison yields NULL.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteClientFileMessagesStatement extends SharedSQLiteStatement {
    public DeleteClientFileMessagesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM client_file_message WHERE user_key = ? AND slave_id = ? AND status != 'NOT_DELIVERED'";
    }
}
