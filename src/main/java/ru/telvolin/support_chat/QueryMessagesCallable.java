/*
 * Runs a prepared Room query and maps each cursor row into a ClientFileMessageEntity, returning
 * them in cursor order. Column positions are resolved by name once before the loop, so the query
 * must return all eleven listed columns, in any order; a missing one makes getColumnIndexOrThrow
 * throw. Because the query is released only in finalize, call can run the same query more than
 * once.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryMessagesCallable implements Callable<List<ClientFileMessageEntity>> {
    public final SupportChatDao dao;

    public QueryMessagesCallable(SupportChatDao supportChatDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = supportChatDao;
        this.query = roomSQLiteQuery;
    }

    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        // Returns the query object to Room's shared pool when this callable is garbage collected.
        query.release();
    }

    @Override
    public final List<ClientFileMessageEntity> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slave_id");
            int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            int _cursorIndexOfFileSizeInBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_in_bytes");
            int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "send_at");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            // The list is presized to the row count. An empty result yields an empty list, never
            // null.
            List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ClientFileMessageEntity _item;
                String _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
                // dialog_id and file_url are the only text columns read with a null check; the
                // other strings are read directly.
                String _tmpDialogId = _cursor.isNull(_cursorIndexOfDialogId) ? null : _cursor.getString(_cursorIndexOfDialogId);
                String _tmpFileUrl = _cursor.isNull(_cursorIndexOfFileUrl) ? null : _cursor.getString(_cursorIndexOfFileUrl);
                String _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                long _tmpFileSizeInBytes = _cursor.getLong(_cursorIndexOfFileSizeInBytes);
                long _tmpSendAt = _cursor.getLong(_cursorIndexOfSendAt);
                // The stored status text is converted through SupportChatDao.toDeliveryStatus.
                MessageStatus _tmpStatus = SupportChatDao.toDeliveryStatus(_cursor.getString(_cursorIndexOfStatus));
                int _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                // SQLite has no boolean type, so is_new is stored as an integer and any non-zero
                // value, such as 1 or 2, reads as true.
                boolean _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
                _item = new ClientFileMessageEntity(_tmpUserKey, _tmpId, _tmpSlaveId, _tmpDialogId, _tmpFileUrl, _tmpFileName, _tmpFileSizeInBytes, _tmpSendAt, _tmpStatus, _tmpProgress, _tmpIsNew);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally so the cursor is freed even when a column lookup or conversion
            // throws.
            _cursor.close();
        }
    }
}
