/*
 * Updates an existing dialog row from a DialogEntity. The first eight placeholders receive the new
 * column values and the last three the key used to find the row.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DialogUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public DialogUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override  // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object value) {
        DialogEntity dialog = (DialogEntity)value;
        statement.bindString(1, dialog.userKey);
        statement.bindString(2, dialog.id);
        statement.bindString(3, dialog.slaveId);
        statement.bindLong(4, dialog.startAt);
        // Flags become 1 or 0 because SQLite stores booleans as integers.
        statement.bindLong(5, ((long)(dialog.isClosed ? 1 : 0)));
        statement.bindLong(6, ((long)(dialog.isValuated ? 1 : 0)));
        OperatorEntity operator = dialog.operator;
        // Without an operator, both name and photo_url are set to null in the row.
        if(operator == null) {
            statement.bindNull(7);
            statement.bindNull(8);
        }
        else {
            String name = operator.name;
            if(name == null) {
                statement.bindNull(7);
            }
            else {
                statement.bindString(7, name);
            }
            String photoUrl = operator.photoUrl;
            if(photoUrl == null) {
                statement.bindNull(8);
            }
            else {
                statement.bindString(8, photoUrl);
            }
        }
        // The WHERE key comes from the same entity, so the matched row is the one with these key
        // values and its key columns are rewritten to themselves. If no row matches, nothing is
        // updated.
        statement.bindString(9, dialog.userKey);
        statement.bindString(10, dialog.id);
        statement.bindString(11, dialog.slaveId);
    }

    @Override  // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE OR ABORT `dialog` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`start_at` = ?,`is_closed` = ?,`is_valuated` = ?,`name` = ?,`photo_url` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
    }
}
