/*
 * Supplies a reusable update that moves one user's client_image_message rows for a slave_id from
 * PENDING or RETRYING to NOT_DELIVERED, with progress forced to 100. Rows already DELIVERED or
 * NOT_DELIVERED are left unchanged. The parameters are user_key, then slave_id.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkImagesNotDeliveredStatement extends SharedSQLiteStatement {
    public MarkImagesNotDeliveredStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n" +
                "        UPDATE client_image_message\n" +
                "        SET status = 'NOT_DELIVERED', progress = 100\n" +
                "        WHERE user_key = ?\n" +
                "        AND slave_id = ?\n" +
                "        AND (status = 'PENDING' OR status = 'RETRYING')\n" +
                "        ";
    }
}
