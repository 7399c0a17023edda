/*
 * Writes a BotTextMessageEntity as one row of bot_text_message, replacing any row it conflicts
 * with, by binding the entity's fields to the twelve placeholders of the insert. Room builds the
 * statement from createQuery and calls bind once for each entity. Nullable columns get bindNull,
 * isNew is stored as a number and status is stored as its text name.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BotTextMessageInsertAdapter extends EntityInsertionAdapter<BotTextMessageEntity> {
    public final ChatDao converter;

    public BotTextMessageInsertAdapter(final ChatDao converter, RoomDatabase database) {
        super(database);
        this.converter = converter;
    }

    @Override
    public final String createQuery() {
        // Placeholder positions follow this column list, from index at 1 to bot_name at 12, and
        // bind uses the same 1-based positions, so adding or reordering a column means changing
        // both.
        return "INSERT OR REPLACE INTO `bot_text_message` (`index`,`user_key`,`payload_id`,`slave_id`,`dialog_id`,`text`,`send_at`,`is_new`,`status`,`bot_id`,`avatar_url`,`bot_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final BotTextMessageEntity value) {
        // index is an int widened to long, because integers are bound through bindLong.
        statement.bindLong(1, (long) value.index);
        statement.bindString(2, value.userKey);
        statement.bindString(3, value.payloadId);
        statement.bindString(4, value.slaveId);
        // dialogId may be null and is then stored as SQL NULL, not as an empty string.
        if (value.dialogId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.dialogId);
        }
        statement.bindString(6, value.text);
        statement.bindLong(7, value.sendAt);
        // is_new holds 1 for true and 0 for false.
        final int _tmp = value.isNew ? 1 : 0;
        statement.bindLong(8, (long) _tmp);
        final MessageStatus _tmpStatus = value.status;
        final String _tmp_1;
        // Stored status text by enum ordinal
        switch (_tmpStatus.ordinal()) {
            case 0:
                _tmp_1 = "PENDING";
                break;
            case 1:
                _tmp_1 = "DELIVERED";
                break;
            case 2:
                _tmp_1 = "NOT_DELIVERED";
                break;
            case 3:
                _tmp_1 = "RETRYING";
                break;
            default:
                // A MessageStatus constant past ordinal 3 throws here. A new constant needs its
                // own case and stored text.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmpStatus);
        }
        // Column 9 receives the status name chosen above, e.g. ordinal 2 stores NOT_DELIVERED.
        statement.bindString(9, _tmp_1);
        // botId, avatarUrl and botName are each optional and become SQL NULL when absent.
        if (value.botId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.botId);
        }
        if (value.avatarUrl == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.avatarUrl);
        }
        if (value.botName == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.botName);
        }
    }
}
