/*
 * Writes a MessageSourceInfo into common_message for Room's insert adapter, storing the message
 * kind as constant-name text. Room uses createQuery for the SQL and calls bind once per entity
 * before running it. The five bindings must match the five placeholders in column order.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageInsertAdapter3 extends EntityInsertionAdapter {
    public final ChatDatabase converter;

    public CommonMessageInsertAdapter3(ChatDatabase converter, RoomDatabase database) {
        super(database);
        this.converter = converter;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for any entity that is not a MessageSourceInfo.
        MessageSourceInfo info = (MessageSourceInfo) entity;
        String value = info.userKey;
        statement.bindString(1, value);
        value = info.id;
        statement.bindString(2, value);
        value = info.slaveId;
        statement.bindString(3, value);
        MessageSource messageType = info.messageType;
        String typeName;
        // The name is chosen by ordinal, so the stored text follows constant order: ordinal 3
        // stores CLIENT_TEXT and ordinal 7 stores SURVEY. Any ordinal outside 0 to 7 throws
        // IllegalArgumentException before anything is written.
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
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing the
        // insert.
        String query = "INSERT OR REPLACE INTO `common_message` (`user_key`,`id`,`slave_id`,`message_type`,`send_at`) VALUES (?,?,?,?,?)";
        return query;
    }
}
