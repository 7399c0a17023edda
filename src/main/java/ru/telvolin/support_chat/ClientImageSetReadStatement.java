/*
 * Holds a reusable statement that sets is_new to 0 for the client_image_message row matching id,
 * user_key and slave_id, bound in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClientImageSetReadStatement extends SharedSQLiteStatement {
    public ClientImageSetReadStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE client_image_message SET is_new = 0 WHERE id = ? AND user_key = ? AND slave_id = ?";
    }
}
