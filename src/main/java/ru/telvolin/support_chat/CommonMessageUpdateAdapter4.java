/*
 * Room update adapter for common_message rows: it binds one entity into an UPDATE OR ABORT whose
 * SET list rewrites all five columns and whose WHERE clause matches the same user key, id and
 * slave id.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageUpdateAdapter4 extends EntityDeletionOrUpdateAdapter<CommonMessageEntity> {
    public final ChatDatabase converters;

    public CommonMessageUpdateAdapter4(ChatDatabase converters, RoomDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        String query = "UPDATE OR ABORT `common_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`message_type` = ?,`send_at` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
        return query;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CommonMessageEntity entity) {
        // index moves on after every bind, so placeholders 1 to 3 take the key, 4 the type, 5
        // send_at and 6 to 8 the key again.
        int index = 1;
        statement.bindString(index, entity.userKey);
        index++;
        statement.bindString(index, entity.id);
        index++;
        statement.bindString(index, entity.slaveId);
        index++;
        String messageTypeString = null;
        // The type is written as text by ordinal 0 to 7, and these strings are exactly the ones
        // CommonMessageDao2.parseMessageType accepts; changing either list alone makes stored rows
        // unreadable. A null messageType throws at ordinal().
        switch (entity.messageType.ordinal()) {
            case 0 -> messageTypeString = "OPERATOR_TEXT";
            case 1 -> messageTypeString = "OPERATOR_IMAGE";
            case 2 -> messageTypeString = "OPERATOR_FILE";
            case 3 -> messageTypeString = "CLIENT_TEXT";
            case 4 -> messageTypeString = "CLIENT_IMAGE";
            case 5 -> messageTypeString = "CLIENT_FILE";
            case 6 -> messageTypeString = "BOT_TEXT";
            case 7 -> messageTypeString = "SURVEY";
            default -> throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.messageType);
        }
        statement.bindString(index, messageTypeString);
        index++;
        statement.bindLong(index, entity.sendAt);
        index++;
        // The WHERE values are the key fields bound above, so the key never changes here, and an
        // entity with no matching row updates zero rows.
        statement.bindString(index, entity.userKey);
        index++;
        statement.bindString(index, entity.id);
        index++;
        statement.bindString(index, entity.slaveId);
    }
}
