/*
 * Writes ButtonEntity rows into the buttons table through Room: createQuery supplies the SQL, and
 * bind fills its nine placeholders from one entity per insert.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("all")
public final class ButtonInsertionAdapter extends EntityInsertionAdapter<ButtonEntity> {

    public ButtonInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means an insert that breaks a uniqueness constraint replaces the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `buttons` (`index`,`user_key`,`payload_id`,`slave_id`,`dialog_id`,`text`,`link`,`send_at`,`is_new`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ButtonEntity value) {
        stmt.bindLong(1, value.index);
        stmt.bindString(2, value.userKey);
        stmt.bindString(3, value.payloadId);
        stmt.bindString(4, value.slaveId);
        // dialogId and link are the nullable fields and go in as SQL NULL; the other strings are
        // bound directly.
        if (value.dialogId == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.dialogId);
        }
        stmt.bindString(6, value.text);
        if (value.link == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.link);
        }
        stmt.bindLong(8, value.sendAt);
        // The boolean is stored as an integer: true binds 1, false binds 0.
        final int _tmp = value.isNew ? 1 : 0;
        stmt.bindLong(9, _tmp);
    }
}
