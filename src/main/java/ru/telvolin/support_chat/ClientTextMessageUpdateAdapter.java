/*
 * Room update adapter for client_text_message rows. It supplies an UPDATE OR ABORT statement with
 * eleven placeholders and binds one entity into them: the first eight set every column and the
 * last three repeat the key for the WHERE clause, so one entity both writes and matches its row.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClientTextMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<ClientTextMessageEntity> {
    public final ChatDatabase converters;

    public ClientTextMessageUpdateAdapter(ChatDatabase converters, RoomDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        String query = "UPDATE OR ABORT `client_text_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`dialog_id` = ?,`text` = ?,`send_at` = ?,`status` = ?,`is_new` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
        return query;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ClientTextMessageEntity entity) {
        // Placeholders are filled strictly from 1 to 11, so adding a column means shifting every
        // bind after it.
        int index = 1;
        statement.bindString(index++, entity.userKey);
        statement.bindString(index++, entity.id);
        statement.bindString(index++, entity.slaveId);
        // Nullable dialog id and text bind SQL NULL, which keeps the placeholder count fixed.
        if (entity.dialogId != null) {
            statement.bindString(index++, entity.dialogId);
        } else {
            statement.bindNull(index++);
        }
        if (entity.text != null) {
            statement.bindString(index++, entity.text);
        } else {
            statement.bindNull(index++);
        }
        statement.bindLong(index++, entity.sendAt);
        String resolvedStatus = null;
        // Status is stored as text: ordinals 0 to 3 map to PENDING, DELIVERED, NOT_DELIVERED and
        // RETRYING, any other ordinal throws IllegalArgumentException, and a null status throws at
        // ordinal().
        final int ordinal = entity.status.ordinal();
        switch (ordinal) {
            case 0 -> resolvedStatus = "PENDING";
            case 1 -> resolvedStatus = "DELIVERED";
            case 2 -> resolvedStatus = "NOT_DELIVERED";
            case 3 -> resolvedStatus = "RETRYING";
            default -> {
                StringBuilder sb = new StringBuilder();
                sb.append("Can't convert enum to string, unknown enum value: ");
                sb.append(entity.status);
                throw new IllegalArgumentException(sb.toString());
            }
        }
        statement.bindString(index++, resolvedStatus);
        // is_new is stored as 1 or 0.
        statement.bindLong(index++, entity.isNew ? 1L : 0L);
        // Placeholders 9 to 11 reuse the key fields just written, so this adapter never changes a
        // row's key.
        statement.bindString(index++, entity.userKey);
        statement.bindString(index++, entity.id);
        statement.bindString(index, entity.slaveId);
    }
}
