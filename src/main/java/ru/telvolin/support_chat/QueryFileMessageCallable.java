/*
 * Runs a prepared Room query and turns its first row into a ClientImageMessageEntity, or returns
 * null when the query yields no rows. Column positions are looked up by name before any read, so
 * the select list may be in any order but must include all eleven columns. The cursor is closed
 * and the query object released in a finally block, whether the mapping succeeds or throws.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class QueryFileMessageCallable implements Callable {
    public final ChatRepositoryImpl2 dao;
    public final RoomSQLiteQuery query;

    public QueryFileMessageCallable(ChatRepositoryImpl2 chatRepositoryImpl2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = chatRepositoryImpl2;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ClientImageMessageEntity clientImageMessageEntity;
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // No cursor copy and no cancellation signal are requested, so the cursor is read directly
        // and the query cannot be cancelled through this call.
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for an absent column, before
            // any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "user_key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "slave_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dialog_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "file_url");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "file_name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "file_size_in_bytes");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "send_at");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "progress");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "is_new");
            // Only the first row is read; later rows are ignored.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                // Only dialog_id and file_url are checked for SQL NULL; the other text columns are
                // read directly with getString.
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                // The status text goes through toMessageStatus, and is_new is stored as an integer
                // where any non-zero value means true, so 1 gives true and 0 gives false.
                clientImageMessageEntity = new ClientImageMessageEntity(string, string2, string3, string4, string5, query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), ChatRepositoryImpl2.toMessageStatus(query.getString(columnIndexOrThrow9)), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11) != 0);
            } else {
                clientImageMessageEntity = null;
            }
            return clientImageMessageEntity;
        } finally {
            query.close();
            // Release hands the query object back to Room, so it must not be used again after this
            // call.
            roomSQLiteQuery.release();
        }
    }
}
