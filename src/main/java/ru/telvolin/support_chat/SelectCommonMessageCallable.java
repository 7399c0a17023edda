/*
 * Runs the common_message query built by CommonMessageDao2.getMessage and maps its first row to a
 * CommonMessageEntity, or returns null when no row comes back; the callable owns the query and
 * releases it when done.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SelectCommonMessageCallable implements Callable<CommonMessageEntity> {
    public final CommonMessageDao2 repository;
    public final RoomSQLiteQuery query;

    public SelectCommonMessageCallable(CommonMessageDao2 repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public final CommonMessageEntity call() {
        CommonMessageEntity result = null;
        final RoomDatabase db = repository.database;
        // No cancellation signal is passed at this level.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Column indexes are resolved by name before the cursor moves, so a missing column
            // throws even when the result is empty.
            int userKeyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int slaveIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "slave_id");
            int messageTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
            int sendAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String userKey = cursor.getString(userKeyIdx);
                String id = cursor.getString(idIdx);
                String slaveId = cursor.getString(slaveIdIdx);
                // An unknown message_type string throws IllegalArgumentException out of call().
                MessageSource messageType = CommonMessageDao2.parseMessageType(cursor.getString(messageTypeIdx));
                long sendAt = cursor.getLong(sendAtIdx);
                result = new CommonMessageEntity(userKey, id, slaveId, messageType, sendAt);
            }
        } finally {
            // Both run even on failure; release returns the RoomSQLiteQuery to Room's pool, so the
            // query must not be reused after call().
            cursor.close();
            query.release();
        }
        return result;
    }
}
