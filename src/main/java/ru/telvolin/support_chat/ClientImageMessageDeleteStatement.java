package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes a user's client images for one slave_id but keeps rows whose status is NOT_DELIVERED.
 */
public final class ClientImageMessageDeleteStatement extends SharedSQLiteStatement {

    public ClientImageMessageDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The literal must equal the stored MessageStatus text. Rows with a NULL status also
        // survive, because the comparison is not true.
        return "DELETE FROM client_image_message WHERE user_key = ? AND slave_id = ? AND status != 'NOT_DELIVERED'";
    }
}
