/*
 * Reads one dialog row for Room: call runs the query against the dao's database, maps the first
 * row's columns into a DialogEntity with an optional OperatorEntity, and returns null when there
 * is no row. The cursor is closed and the query released in a finally block, whether or not the
 * mapping succeeds.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ChatQueryCallable implements Callable {
    public final ChatDaoProvider dao;
    public final RoomSQLiteQuery query;

    public ChatQueryCallable(ChatDaoProvider dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Object obj = null;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each index lookup throws if the result set lacks that column, before any row is
            // read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "slave_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "start_at");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "is_closed");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_valuated");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "photo_url");
            // Only the first row is mapped; further rows are ignored, and an empty result leaves
            // obj null.
            if (cursor.moveToFirst()) {
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.getString(columnIndexOrThrow3);
                long j = cursor.getLong(columnIndexOrThrow4);
                // SQLite has no boolean type: any nonzero integer reads as true, and 0 reads as
                // false.
                boolean z = cursor.getInt(columnIndexOrThrow5) != 0;
                boolean z2 = cursor.getInt(columnIndexOrThrow6) != 0;
                OperatorEntity operatorEntity;
                // The operator exists unless both name and photo_url are NULL; a NULL name with a
                // photo_url gives OperatorEntity(null, url).
                if (cursor.isNull(columnIndexOrThrow7) && cursor.isNull(columnIndexOrThrow8)) {
                    operatorEntity = null;
                } else {
                    String name = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                    String photoUrl = null;
                    if (!cursor.isNull(columnIndexOrThrow8)) {
                        photoUrl = cursor.getString(columnIndexOrThrow8);
                    }
                    operatorEntity = new OperatorEntity(name, photoUrl);
                }
                obj = new DialogEntity(string, string2, string3, j, z, z2, operatorEntity);
            }
        } finally {
            // Runs even when reading throws, closing the cursor and then releasing the query.
            cursor.close();
            this.query.release();
        }
        return obj;
    }
}
