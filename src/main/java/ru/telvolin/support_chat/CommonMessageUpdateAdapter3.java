/*
 * Writes a MessageSourceInfo into Room's update statement for common_message. Indexes 1 to 5 carry
 * the new column values and indexes 6 to 8 the key that picks the row. Room calls bind once per
 * entity, so the bindings must follow the placeholder order in createQuery.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageUpdateAdapter3 extends EntityDeletionOrUpdateAdapter {
    public final SurveyDao converter;

    public CommonMessageUpdateAdapter3(SurveyDao converter, RoomDatabase database) {
        super(database);
        this.converter = converter;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        MessageSourceInfo info = (MessageSourceInfo) entity;
        String value = info.userKey;
        statement.bindString(1, value);
        value = info.id;
        statement.bindString(2, value);
        value = info.slaveId;
        statement.bindString(3, value);
        MessageSource messageType = info.messageType;
        String typeName;
        // Maps the enum by ordinal to fixed text, so reordering constants changes what is stored;
        // for example, ordinal 4 becomes CLIENT_IMAGE. An unknown ordinal throws before the key is
        // bound.
        switch (messageType.ordinal()) {
            case 0:
                typeName = "OPERATOR_TEXT";
                break;
            case 1:
                typeName = "OPERATOR_IMAGE";
                break;
            case 2:
                typeName = "OPERATOR_FILE";
                break;
            case 3:
                typeName = "CLIENT_TEXT";
                break;
            case 4:
                typeName = "CLIENT_IMAGE";
                break;
            case 5:
                typeName = "CLIENT_FILE";
                break;
            case 6:
                typeName = "BOT_TEXT";
                break;
            case 7:
                typeName = "SURVEY";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageType);
        }
        statement.bindString(4, typeName);
        statement.bindLong(5, info.sendAt);
        // The key is bound from the same fields as the new values, so a row keeps its user_key, id
        // and slave_id, and only message_type and send_at can actually change.
        value = info.userKey;
        statement.bindString(6, value);
        value = info.id;
        statement.bindString(7, value);
        value = info.slaveId;
        statement.bindString(8, value);
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes on a constraint conflict; if
        // no row matches the key, nothing is updated.
        String query = "UPDATE OR ABORT `common_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`message_type` = ?,`send_at` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
        return query;
    }
}
