/*
 * Shared statement that deletes all client text message rows of one user_key and slave_id pair;
 * parameters are bound in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteClientTextMessageQuery extends SharedSQLiteStatement {
    public DeleteClientTextMessageQuery(RoomDatabase database) {
        super(database);
    }

    @Override  // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM client_text_message WHERE user_key = ? AND slave_id = ?";
    }
}
