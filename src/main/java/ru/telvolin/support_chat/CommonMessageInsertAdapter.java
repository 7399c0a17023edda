/*
 * Room insertion adapter for the common_message table: createQuery gives the insert SQL, and bind
 * fills one statement from a message entity, turning its enum type into a fixed string.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageInsertAdapter extends EntityInsertionAdapter {
    public final ChatRepositoryImpl2 repository;

    public CommonMessageInsertAdapter(ChatRepositoryImpl2 repository, RoomDatabase database) {
        super(database);
        this.repository = repository;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that collides on a unique key is replaced, rather than making the
        // insert fail.
        return "INSERT OR REPLACE INTO `common_message` (`user_key`,`id`,`slave_id`,`message_type`,`send_at`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        // Placeholder positions 1 to 5 follow the column list in createQuery; changing either side
        // without the other writes values into the wrong columns.
        CommonMessageEntity value = (CommonMessageEntity) o;
        String _tmp;
        stmt.bindString(1, value.userKey);
        stmt.bindString(2, value.id);
        stmt.bindString(3, value.slaveId);
        MessageSource messageType2 = value.messageType;
        // The stored string depends on MessageSource declaration order: ordinal 0 is OPERATOR_TEXT
        // and ordinal 7 is SURVEY. Reordering or adding constants changes the stored text unless
        // this switch changes too. Any ordinal outside 0–7 throws.
        switch (messageType2.ordinal()) {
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
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageType2);
        }
        // The mapped text fills the message_type column; for example, ordinal 5 is written as
        // CLIENT_FILE.
        stmt.bindString(4, _tmp);
        // The long send time goes in unchanged as the fifth value, with no unit conversion here.
        stmt.bindLong(5, value.sendAt);
    }
}
