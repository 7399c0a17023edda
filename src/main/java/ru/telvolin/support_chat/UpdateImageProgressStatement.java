/*
 * Shared Room statement that sets progress on client_image_message rows matching user_key, id and
 * slave_id.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateImageProgressStatement extends SharedSQLiteStatement {

    public UpdateImageProgressStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Parameters bind in this order: 1 progress, 2 user_key, 3 id, 4 slave_id.
        return "UPDATE client_image_message SET progress = ? WHERE user_key = ? AND id = ? AND slave_id = ?";
    }
}
