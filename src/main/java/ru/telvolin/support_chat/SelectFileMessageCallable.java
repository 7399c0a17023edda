/*
 * Reads the first row of a client file message query into a ClientFileMessageEntity, or returns
 * null when the query yields no rows. The query and its bound arguments arrive from the
 * SupportChatDao side through the constructor; this callable only maps columns, converts the
 * status text through SupportChatDao.toDeliveryStatus and the integer is_new flag into a boolean,
 * and releases the query when finished.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SelectFileMessageCallable implements Callable<ClientFileMessageEntity> {
    public final SupportChatDao dao;
    public final RoomSQLiteQuery query;

    public SelectFileMessageCallable(SupportChatDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final ClientFileMessageEntity call() {
        ClientFileMessageEntity result = null;
        final RoomDatabase db = dao.database;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // All eleven column indexes are resolved before the cursor moves, so a schema mismatch
            // throws even for an empty result.
            int userKeyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
            int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int slaveIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "slave_id");
            int dialogIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
            int fileUrlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "file_url");
            int fileNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int fileSizeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "file_size_in_bytes");
            int sendAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
            int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int progressIdx = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int isNewIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
            // Only the first row is used; extra rows are ignored, and an empty cursor leaves
            // result null.
            if (cursor.moveToFirst()) {
                final String userKey = cursor.getString(userKeyIdx);
                final String id = cursor.getString(idIdx);
                final String slaveId = cursor.getString(slaveIdIdx);
                // dialog_id and file_url are the only columns checked for NULL; the other text
                // columns are read directly.
                final String dialogId = cursor.isNull(dialogIdIdx) ? null : cursor.getString(dialogIdIdx);
                final String fileUrl = cursor.isNull(fileUrlIdx) ? null : cursor.getString(fileUrlIdx);
                final String fileName = cursor.getString(fileNameIdx);
                // File size and send time are read as 64-bit values, so sizes above the int range
                // keep their value.
                final long fileSize = cursor.getLong(fileSizeIdx);
                final long sendAt = cursor.getLong(sendAtIdx);
                // Any exception toDeliveryStatus raises for an unrecognised status propagates out
                // of call() after the finally block runs.
                final MessageStatus status = SupportChatDao.toDeliveryStatus(cursor.getString(statusIdx));
                final int progress = cursor.getInt(progressIdx);
                // is_new is stored as an integer: 0 reads as false and any other value, such as 1,
                // reads as true.
                final boolean isNew = cursor.getInt(isNewIdx) != 0;
                result = new ClientFileMessageEntity(userKey, id, slaveId, dialogId, fileUrl, fileName, fileSize, sendAt, status, progress, isNew);
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping throws,
            // so the query is unusable once call() ends.
            cursor.close();
            query.release();
        }
        return result;
    }
}
