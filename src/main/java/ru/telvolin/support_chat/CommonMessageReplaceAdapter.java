/*
 * Binds a CommonMessageEntity for an INSERT OR REPLACE into common_message, the same five columns
 * and enum text as the other common_message adapters but held by an OperatorMessageDao. user_key,
 * id and slave_id are bound as they are, message_type as the MessageSource name and send_at as a
 * long. A row that conflicts on its key is overwritten, so inserting the same message twice keeps
 * one row.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageReplaceAdapter extends EntityInsertionAdapter<CommonMessageEntity> {
    /**
     * bind calls getClass on this DAO only as a null check, throwing NullPointerException before
     * the type column is bound if it is null.
     */
    public final OperatorMessageDao converters;

    public CommonMessageReplaceAdapter(OperatorMessageDao operatorMessageDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.converters = operatorMessageDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `common_message` (`user_key`,`id`,`slave_id`,`message_type`,`send_at`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CommonMessageEntity commonMessageEntity) {
        CommonMessageEntity commonMessageEntity2 = commonMessageEntity;
        supportSQLiteStatement.bindString(1, commonMessageEntity2.userKey);
        supportSQLiteStatement.bindString(2, commonMessageEntity2.id);
        supportSQLiteStatement.bindString(3, commonMessageEntity2.slaveId);
        OperatorMessageDao operatorMessageDao = converters;
        MessageSource messageSource = commonMessageEntity2.messageType;
        operatorMessageDao.getClass();
        String str;
        // Maps by declaration order of MessageSource, so ordinal 0 stores OPERATOR_TEXT and
        // ordinal 7 stores SURVEY; the strings must stay in step with whatever parses message_type
        // back.
        switch (messageSource.ordinal()) {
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
                // Eight constants are covered; any further ordinal fails the whole insert with
                // IllegalArgumentException.
                throw new IllegalArgumentException(StringConcatUtil.appendValue("Can't convert enum to string, unknown enum value: ", messageSource));
        }
        supportSQLiteStatement.bindString(4, str);
        // send_at is stored as a raw long; no unit conversion happens here.
        supportSQLiteStatement.bindLong(5, commonMessageEntity2.sendAt);
    }
}
