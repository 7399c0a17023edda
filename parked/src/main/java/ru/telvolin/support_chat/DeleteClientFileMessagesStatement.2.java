package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteClientFileMessagesStatement extends SharedSQLiteStatement {
    public DeleteClientFileMessagesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Deletes every row for one user. Bind user_key as 1 and slave_id as 2.
        return "DELETE FROM client_file_message WHERE user_key = ? AND slave_id = ?";
    }
}
