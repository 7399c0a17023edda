/*
 * Inserts a CommonMessageEntity into common_message with the same query, binding and MessageSource
 * mapping as CommonMessageInsertionAdapter2, but holds an AnswerOptionDao instead of a ChatDao.
 * Two adapters write this table, so their name mappings must stay identical; otherwise rows
 * written through one would carry different message_type strings than rows written through the
 * other.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageRowInserter extends EntityInsertionAdapter {
    public final AnswerOptionDao dao;

    public CommonMessageRowInserter(AnswerOptionDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `common_message` (`user_key`,`id`,`slave_id`,`message_type`,`send_at`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String str;
        CommonMessageEntity commonMessageEntity = (CommonMessageEntity) obj;
        supportSQLiteStatement.bindString(1, commonMessageEntity.userKey);
        supportSQLiteStatement.bindString(2, commonMessageEntity.id);
        supportSQLiteStatement.bindString(3, commonMessageEntity.slaveId);
        AnswerOptionDao dao = this.dao;
        MessageSource messageType2 = commonMessageEntity.messageType;
        dao.getClass();
        // The switch depends on MessageSource ordinals: ordinals 0 to 7 map to the names below, so
        // ordinal 7 stores SURVEY. Any other ordinal throws before the statement runs.
        switch (messageType2.ordinal()) {
            case 0:
                str = "OPERATOR_TEXT";
                break;
            case 1:
                str = "OPERATOR_IMAGE";
                break;
            case 2:
                str = "OPERATOR_FILE";
                break;
            case 3:
                str = "CLIENT_TEXT";
                break;
            case 4:
                str = "CLIENT_IMAGE";
                break;
            case 5:
                str = "CLIENT_FILE";
                break;
            case 6:
                str = "BOT_TEXT";
                break;
            case 7:
                str = "SURVEY";
                break;
            default:
                throw new IllegalArgumentException(StringConcatUtil.appendValue("Can't convert enum to string, unknown enum value: ", messageType2));
        }
        // message_type holds the name, not the ordinal, so stored rows stay correct after the enum
        // is reordered only if this mapping is updated with it.
        supportSQLiteStatement.bindString(4, str);
        supportSQLiteStatement.bindLong(5, commonMessageEntity.sendAt);
    }
}
