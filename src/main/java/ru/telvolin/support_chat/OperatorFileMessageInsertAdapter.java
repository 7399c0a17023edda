/*
 * Writes an OperatorFileMessageEntity as one row of operator_file_message, replacing any row it
 * conflicts with, by binding fields to fourteen placeholders. Room builds the statement from
 * createQuery and calls bind once for each entity. Nullable text columns get bindNull, isNew
 * becomes 0 or 1, and status is stored by its name.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorFileMessageInsertAdapter extends EntityInsertionAdapter<OperatorFileMessageEntity> {
    public final MessageRepository converter;

    public OperatorFileMessageInsertAdapter(final MessageRepository converter, RoomDatabase database) {
        super(database);
        this.converter = converter;
    }

    @Override
    public final String createQuery() {
        // Placeholder order matches this column list, with user_key at 1 and operator_name at 14,
        // and bind must keep the same indices.
        return "INSERT OR REPLACE INTO `operator_file_message` (`user_key`,`id`,`dialog_id`,`slave_id`,`file_url`,`file_name`,`file_size_in_bytes`,`send_at`,`progress`,`is_new`,`status`,`operator_id`,`avatar_url`,`operator_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final OperatorFileMessageEntity value) {
        statement.bindString(1, value.userKey);
        statement.bindString(2, value.id);
        // dialogId and fileUrl may be null and are then stored as SQL NULL rather than as empty
        // strings.
        if (value.dialogId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.dialogId);
        }
        statement.bindString(4, value.slaveId);
        if (value.fileUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.fileUrl);
        }
        statement.bindString(6, value.fileName);
        // file_size_in_bytes and send_at are already long values and are bound unchanged; progress
        // is an int widened to long.
        statement.bindLong(7, value.fileSize);
        statement.bindLong(8, value.sendAt);
        statement.bindLong(9, (long) value.progress);
        // is_new holds 1 for true and 0 for false.
        final int _tmp = value.isNew ? 1 : 0;
        statement.bindLong(10, (long) _tmp);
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
        // Column 11 receives the status name, e.g. ordinal 3 stores RETRYING.
        statement.bindString(11, _tmp_1);
        // operatorId, avatarUrl and operatorName are each optional and become SQL NULL when
        // missing.
        if (value.operatorId == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.operatorId);
        }
        if (value.avatarUrl == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.avatarUrl);
        }
        if (value.operatorName == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value.operatorName);
        }
    }
}
