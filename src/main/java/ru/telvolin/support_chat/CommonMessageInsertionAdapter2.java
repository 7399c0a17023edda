/*
 * Inserts a CommonMessageEntity into common_message, whose rows hold a message's user_key, id,
 * slave_id, kind and send time. bind fills the five placeholders in column order and turns the
 * MessageSource enum into its stored name by ordinal. With INSERT OR REPLACE, a row that clashes
 * on a unique constraint is replaced rather than rejected.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageInsertionAdapter2 extends EntityInsertionAdapter {
    public final ChatDao chatDao;

    public CommonMessageInsertionAdapter2(ChatDao chatDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.chatDao = chatDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `common_message` (`user_key`,`id`,`slave_id`,`message_type`,`send_at`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String str;
        CommonMessageEntity commonMessageEntity = (CommonMessageEntity) obj;
        // Placeholders 1 to 3 take user_key, id and slave_id, and none of them is null-checked,
        // unlike the optional columns in the other adapters.
        supportSQLiteStatement.bindString(1, commonMessageEntity.userKey);
        supportSQLiteStatement.bindString(2, commonMessageEntity.id);
        supportSQLiteStatement.bindString(3, commonMessageEntity.slaveId);
        ChatDao chatDao = this.chatDao;
        MessageSource messageType2 = commonMessageEntity.messageType;
        chatDao.getClass();
        // Maps by ordinal, so the eight MessageSource constants must keep this order. Reordering
        // them would store the wrong name, and a ninth constant throws, which aborts the insert.
        switch (messageType2.ordinal()) {
            // For example, a source with ordinal 4 is stored as the string CLIENT_IMAGE.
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
        supportSQLiteStatement.bindString(4, str);
        // send_at is bound last, matching the column list.
        supportSQLiteStatement.bindLong(5, commonMessageEntity.sendAt);
    }
}
