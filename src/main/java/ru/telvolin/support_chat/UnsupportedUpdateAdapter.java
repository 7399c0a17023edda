/*
 * Room update adapter that rewrites one unsupported row, located by its user key, id and slave id,
 * with the entity's current field values, and aborts on a constraint conflict.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UnsupportedUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object obj) {
        UnsupportedEntity entity = (UnsupportedEntity) obj;
        stmt.bindString(1, entity.userKey);
        stmt.bindString(2, entity.id);
        // dialog_id is the only nullable column here. It is bound as SQL NULL when absent.
        if (entity.dialogId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.dialogId);
        }
        stmt.bindString(4, entity.slaveId);
        stmt.bindLong(5, entity.sendAt);
        // Placeholders 6 to 8 belong to the WHERE clause, so the row is matched by the same key
        // values that SET writes back.
        stmt.bindString(6, entity.userKey);
        stmt.bindString(7, entity.id);
        stmt.bindString(8, entity.slaveId);
    }

    public UnsupportedUpdateAdapter(RoomDatabase rdb) {
        super(rdb);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `unsupported` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`slave_id` = ?,`send_at` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
    }
}
