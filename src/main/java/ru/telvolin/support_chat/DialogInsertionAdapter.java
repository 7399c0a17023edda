/*
 * Writes a DialogEntity into the dialog table, replacing any row it conflicts with, by binding its
 * fields to the eight placeholders in column order.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DialogInsertionAdapter extends EntityInsertionAdapter {
    public DialogInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override  // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object value) {
        DialogEntity dialog = (DialogEntity)value;
        statement.bindString(1, dialog.userKey);
        statement.bindString(2, dialog.id);
        statement.bindString(3, dialog.slaveId);
        statement.bindLong(4, dialog.startAt);
        // SQLite has no boolean column type, so flags are stored as 1 or 0; for example, a closed
        // dialog stores is_closed = 1.
        statement.bindLong(5, ((long)(dialog.isClosed ? 1 : 0)));
        statement.bindLong(6, ((long)(dialog.isValuated ? 1 : 0)));
        OperatorEntity operator = dialog.operator;
        // A missing operator leaves both operator columns, name and photo_url, null.
        if(operator == null) {
            statement.bindNull(7);
            statement.bindNull(8);
            return;
        }
        String name = operator.name;
        // Name and photo URL are nullable independently, so each one gets bindNull when absent
        // instead of bindString.
        if(name == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindString(7, name);
        }
        String photoUrl = operator.photoUrl;
        if(photoUrl == null) {
            statement.bindNull(8);
            return;
        }
        statement.bindString(8, photoUrl);
    }

    @Override  // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `dialog` (`user_key`,`id`,`slave_id`,`start_at`,`is_closed`,`is_valuated`,`name`,`photo_url`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
