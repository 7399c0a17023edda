/*
 * Room insertion adapter that writes CommonMessageEntity rows into common_message with INSERT OR
 * REPLACE, so a row that conflicts on a unique constraint replaces the existing one. bind fills
 * the five placeholders in the column order of createQuery and turns the message type enum into
 * its stored name.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageInsertAdapter4 extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object obj) {
        CommonMessageEntity entity = (CommonMessageEntity) obj;
        // Indexes 1 to 5 follow the column list in createQuery.
        stmt.bindString(1, entity.userKey);
        stmt.bindString(2, entity.id);
        stmt.bindString(3, entity.slaveId);
        MessageSource messageType = entity.messageType;
        // Stored name of the message type, by enum position
        String messageTypeName;
        // The mapping goes by enum position, so reordering MessageSource constants would change
        // the stored names. For example, ordinal 4 is stored as CLIENT_IMAGE. A null messageType
        // throws NullPointerException here.
        switch (messageType.ordinal()) {
            case 0:
                messageTypeName = "OPERATOR_TEXT";
                break;
            case 1:
                messageTypeName = "OPERATOR_IMAGE";
                break;
            case 2:
                messageTypeName = "OPERATOR_FILE";
                break;
            case 3:
                messageTypeName = "CLIENT_TEXT";
                break;
            case 4:
                messageTypeName = "CLIENT_IMAGE";
                break;
            case 5:
                messageTypeName = "CLIENT_FILE";
                break;
            case 6:
                messageTypeName = "BOT_TEXT";
                break;
            case 7:
                messageTypeName = "SURVEY";
                break;
            // Only reached for a position beyond the eight listed, such as a constant added to the
            // enum without a stored name.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageType);
        }
        stmt.bindString(4, messageTypeName);
        stmt.bindLong(5, entity.sendAt);
    }

    public CommonMessageInsertAdapter4(SupportChatDao supportChatDao, RoomDatabase database) {
        super(database);
        this.dao = supportChatDao;
    }

    public final SupportChatDao dao;

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `common_message` (`user_key`,`id`,`slave_id`,`message_type`,`send_at`) VALUES (?,?,?,?,?)";
    }
}
