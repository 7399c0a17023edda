/*
 * Updates one row of the buttons table from a ButtonEntity, which Room passes to bind as a plain
 * Object. The query's first nine placeholders set every column, and the last four find the row by
 * user_key, payload_id, index and slave_id, so bind fills all thirteen in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ButtonUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ButtonUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT makes a constraint violation stop this statement and undo its changes.
        // The key columns are also rewritten, but to the same values that the WHERE clause uses.
        return "UPDATE OR ABORT `buttons` SET `index` = ?,`user_key` = ?,`payload_id` = ?,`slave_id` = ?,`dialog_id` = ?,`text` = ?,`link` = ?,`send_at` = ?,`is_new` = ? WHERE `user_key` = ? AND `payload_id` = ? AND `index` = ? AND `slave_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ButtonEntity buttonEntity = (ButtonEntity) obj;
        supportSQLiteStatement.bindLong(1, buttonEntity.index);
        supportSQLiteStatement.bindString(2, buttonEntity.userKey);
        supportSQLiteStatement.bindString(3, buttonEntity.payloadId);
        supportSQLiteStatement.bindString(4, buttonEntity.slaveId);
        // Only dialog_id and link may be NULL; the other strings are bound as they are.
        if (buttonEntity.dialogId == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, buttonEntity.dialogId);
        }
        supportSQLiteStatement.bindString(6, buttonEntity.text);
        if (buttonEntity.link == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, buttonEntity.link);
        }
        supportSQLiteStatement.bindLong(8, buttonEntity.sendAt);
        supportSQLiteStatement.bindLong(9, buttonEntity.isNew ? 1 : 0);
        supportSQLiteStatement.bindString(10, buttonEntity.userKey);
        supportSQLiteStatement.bindString(11, buttonEntity.payloadId);
        supportSQLiteStatement.bindLong(12, buttonEntity.index);
        supportSQLiteStatement.bindString(13, buttonEntity.slaveId);
    }
}
