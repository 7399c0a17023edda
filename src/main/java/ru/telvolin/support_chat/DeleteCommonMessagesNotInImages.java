/*
 * Shared statement removing a user's common_message rows for one slave id unless a
 * client_image_message row has the same user key, id and slave id; it takes user key then slave
 * id. With no image rows at all, every common row for that pair goes.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCommonMessagesNotInImages extends SharedSQLiteStatement {
    public DeleteCommonMessagesNotInImages(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String query = ("\n" + "        DELETE FROM common_message \n" + "        WHERE user_key = ? AND slave_id = ? \n") + "        AND NOT EXISTS (\n" + "            SELECT 1 FROM client_image_message \n" + "            WHERE client_image_message.user_key = common_message.user_key \n" + "            AND client_image_message.id = common_message.id \n" + "            AND client_image_message.slave_id = common_message.slave_id\n" + "        )";
        return query;
    }
}
