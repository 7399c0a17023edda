/*
 * Maps each row of a Room query to an OperatorTextMessageEntity outside any transaction, returning
 * them in cursor order. Eleven columns are resolved by name, nullable ones are checked with
 * isNull, the status text goes through OperatorMessageDao.parseDeliveryStatus, and the cursor is
 * closed in finally. The query itself is released only on finalize.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TextMessagesQuery implements Callable {

    public final OperatorMessageDao dao;

    public final RoomSQLiteQuery query;

    public TextMessagesQuery(OperatorMessageDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is not released after call, so its bound arguments survive until the object is
     * collected.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        // No copy of the cursor is requested, since the rows are read once, front to back.
        Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            // Resolving indexes up front means a column absent from the query fails here, before
            // any entity exists.
            int _cursorIndexOfUserkey = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
            int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(cursor, "slave_id");
            int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
            int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(cursor, "operator_id");
            int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
            int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(cursor, "operator_name");
            // Sized to the row count; zero rows give an empty list.
            final List<OperatorTextMessageEntity> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _tmpUserKey = cursor.getString(_cursorIndexOfUserkey);
                final String _tmpId = cursor.getString(_cursorIndexOfId);
                final String _tmpDialogId;
                // dialog_id, operator_id, avatar_url and operator_name may be SQL NULL and become
                // null; text, user_key, id and slave_id are read without a check.
                if (cursor.isNull(_cursorIndexOfDialogId)) {
                    _tmpDialogId = null;
                } else {
                    _tmpDialogId = cursor.getString(_cursorIndexOfDialogId);
                }
                final String _tmpSlaveId = cursor.getString(_cursorIndexOfSlaveId);
                final String _tmpText = cursor.getString(_cursorIndexOfText);
                // send_at is read as a long so large timestamps are not truncated.
                final long _tmpSendAt = cursor.getLong(_cursorIndexOfSendAt);
                final boolean _tmpIsNew;
                // Stored as an integer: any non-zero value gives true, so 1 reads true and 0
                // false.
                _tmpIsNew = cursor.getInt(_cursorIndexOfIsNew) != 0;
                final String _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                // The stored status text is turned into a MessageStatus before building the
                // entity.
                final MessageStatus _tmpStatus_1 = OperatorMessageDao.parseDeliveryStatus(_tmpStatus);
                final String _tmpOperatorId;
                if (cursor.isNull(_cursorIndexOfOperatorId)) {
                    _tmpOperatorId = null;
                } else {
                    _tmpOperatorId = cursor.getString(_cursorIndexOfOperatorId);
                }
                final String _tmpAvatarUrl;
                if (cursor.isNull(_cursorIndexOfAvatarUrl)) {
                    _tmpAvatarUrl = null;
                } else {
                    _tmpAvatarUrl = cursor.getString(_cursorIndexOfAvatarUrl);
                }
                final String _tmpOperatorName;
                if (cursor.isNull(_cursorIndexOfOperatorName)) {
                    _tmpOperatorName = null;
                } else {
                    _tmpOperatorName = cursor.getString(_cursorIndexOfOperatorName);
                }
                // The eleven values match the column order above; several are Strings, so a
                // swapped argument would compile but store the wrong field.
                final OperatorTextMessageEntity _item = new OperatorTextMessageEntity(_tmpUserKey, _tmpId, _tmpDialogId, _tmpSlaveId, _tmpText, _tmpSendAt, _tmpIsNew, _tmpStatus_1, _tmpOperatorId, _tmpAvatarUrl, _tmpOperatorName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor whether the loop finishes or a row throws.
            cursor.close();
        }
    }
}
