/*
 * Reads the rows of a Room query into OperatorImageMessageEntity objects, one per row, without
 * opening a transaction. Each call opens a cursor, resolves fourteen columns by name, turns
 * nullable columns into null and the status text into a MessageStatus, and closes the cursor in
 * finally. The query is released only when this object is finalized.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FileMessagesQuery implements Callable {

    public final SurveyDao dao;

    public final RoomSQLiteQuery query;

    public FileMessagesQuery(SurveyDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * call leaves the query bound, so repeated calls reuse the same arguments until garbage
     * collection releases it.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        // false returns the cursor as Room gets it, with no in-memory copy; the rows are read in a
        // single pass.
        Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            // Each index is looked up once before the loop; a column the query does not select
            // throws before any entity is built.
            int _cursorIndexOfUserkey = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
            int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(cursor, "slave_id");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "file_url");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size_in_bytes");
            int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(cursor, "operator_id");
            int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
            int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(cursor, "operator_name");
            // Presized to the row count; an empty result gives an empty list, not null.
            final List<OperatorImageMessageEntity> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _tmpUserKey = cursor.getString(_cursorIndexOfUserkey);
                final String _tmpId = cursor.getString(_cursorIndexOfId);
                final String _tmpDialogId;
                // dialog_id, file_url, operator_id, avatar_url and operator_name are checked with
                // isNull and left null, while the remaining text columns are read without a check.
                if (cursor.isNull(_cursorIndexOfDialogId)) {
                    _tmpDialogId = null;
                } else {
                    _tmpDialogId = cursor.getString(_cursorIndexOfDialogId);
                }
                final String _tmpSlaveId = cursor.getString(_cursorIndexOfSlaveId);
                final String _tmpFileUrl;
                if (cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = cursor.getString(_cursorIndexOfFileUrl);
                }
                final String _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                // The size is read as a long, so files larger than the int range keep their exact
                // byte count.
                final long _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize);
                final long _tmpSendAt = cursor.getLong(_cursorIndexOfSendAt);
                final int _tmpProgress = cursor.getInt(_cursorIndexOfProgress);
                final boolean _tmpIsNew;
                // is_new is an integer column: non-zero means true, so 1 reads true and 0 false.
                _tmpIsNew = cursor.getInt(_cursorIndexOfIsNew) != 0;
                final String _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                // SurveyDao turns the stored status text into a MessageStatus.
                final MessageStatus _tmpStatus_1 = SurveyDao.parseDeliveryStatus(_tmpStatus);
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
                // The fourteen values go in the same order as the columns above; swapping two
                // arguments of the same type would still compile but mix up fields.
                final OperatorImageMessageEntity _item = new OperatorImageMessageEntity(_tmpUserKey, _tmpId, _tmpDialogId, _tmpSlaveId, _tmpFileUrl, _tmpFileName, _tmpFileSize, _tmpSendAt, _tmpProgress, _tmpIsNew, _tmpStatus_1, _tmpOperatorId, _tmpAvatarUrl, _tmpOperatorName);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on any exception thrown while mapping rows.
            cursor.close();
        }
    }
}
