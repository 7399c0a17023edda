/*
 * Shared Room statement that deletes common_message rows matching a user key, a message id and a
 * slave id.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCommonMessageStatement2 extends SharedSQLiteStatement {

    public DeleteCommonMessageStatement2(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // Bind order is user_key, id, slave_id, at indexes 1 to 3.
        final String query = "DELETE FROM common_message WHERE user_key = ? AND id = ? AND "
                + "slave_id = ?";
        return query;
    }

}
