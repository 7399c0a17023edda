/*
 * Shared Room statement deleting every client_image_message row for one user key and slave id,
 * bound in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteClientImageStatement extends SharedSQLiteStatement {
    public DeleteClientImageStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String query = "DELETE FROM client_image_message WHERE user_key = ? AND slave_id = ?";
        return query;
    }
}
