/*
 * Room insertion adapter for the unsupported table; INSERT OR REPLACE means a row whose key
 * conflicts is replaced instead of aborting the insert.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UnsupportedMessageInsertAdapter extends EntityInsertionAdapter<UnsupportedEntity> {
    public UnsupportedMessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String query = "INSERT OR REPLACE INTO `unsupported` (`user_key`,`id`,`dialog_id`,`slave_id`,`send_at`) VALUES (?,?,?,?,?)";
        return query;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UnsupportedEntity entity) {
        // Bind order follows the column list, so slave_id is the fourth placeholder here and
        // send_at the fifth.
        int index = 1;
        statement.bindString(index++, entity.userKey);
        statement.bindString(index++, entity.id);
        // A null dialog id binds SQL NULL, keeping all five placeholders filled.
        if (entity.dialogId != null) {
            statement.bindString(index++, entity.dialogId);
        } else {
            statement.bindNull(index++);
        }
        statement.bindString(index++, entity.slaveId);
        statement.bindLong(index, entity.sendAt);
    }
}
