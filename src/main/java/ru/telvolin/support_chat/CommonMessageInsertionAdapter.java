/*
 * Room insertion adapter for the common_message table. createQuery gives a five-column INSERT OR
 * REPLACE, and bind maps one CommonMessageEntity onto it, writing messageType as a fixed text
 * name.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageInsertionAdapter extends EntityInsertionAdapter<CommonMessageEntity> {

    public final Object converter;

    public CommonMessageInsertionAdapter(Object converter, RoomDatabase database) {
        super(database);
        this.converter = converter;

    }

    @Override
    public final String createQuery() {
        // A row that clashes on a uniqueness constraint is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `common_message` (`user_key`,`id`,`slave_id`,`message_type`,`send_at`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, CommonMessageEntity value) {
        stmt.bindString(1, value.userKey);
        stmt.bindString(2, value.id);
        stmt.bindString(3, value.slaveId);
        final MessageSource messageType = value.messageType;
        final String _tmp;
        // The text is chosen by enum ordinal, so reordering or inserting MessageSource constants
        // changes what each value is stored as; e.g. ordinal 4 is written as CLIENT_IMAGE. A null
        // messageType throws NullPointerException at ordinal().
        switch (messageType.ordinal()) {
            case 0:
                _tmp = "OPERATOR_TEXT";
                break;
            case 1:
                _tmp = "OPERATOR_IMAGE";
                break;
            case 2:
                _tmp = "OPERATOR_FILE";
                break;
            case 3:
                _tmp = "CLIENT_TEXT";
                break;
            case 4:
                _tmp = "CLIENT_IMAGE";
                break;
            case 5:
                _tmp = "CLIENT_FILE";
                break;
            case 6:
                _tmp = "BOT_TEXT";
                break;
            case 7:
                _tmp = "SURVEY";
                break;
            // An ordinal above 7 aborts the bind with an IllegalArgumentException whose message
            // includes the value.
            default:
                throw new IllegalArgumentException(StringConcatUtil.appendValue("Can't convert enum to string, unknown enum value: ", messageType));
        }
        stmt.bindString(4, _tmp);
        stmt.bindLong(5, value.sendAt);
    }
}
