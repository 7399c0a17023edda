/*
 * Runs a prepared Room query and turns its first row, if there is one, into an
 * OperatorImageMessageEntity built from file-message columns. Column positions are resolved by
 * name, then each field is read, with null checks for dialog_id, file_url, operator_id, avatar_url
 * and operator_name, and the status text is converted through SurveyDao.parseDeliveryStatus. The
 * result is null when the query returns no rows. The cursor and the query are both released in the
 * finally block, after the first call.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class OperatorFileMessageQuery implements Callable {
    public final SurveyDao repository;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        // No cancellation signal is passed, so the read can't be interrupted from outside once it
        // starts.
        Cursor cursor = DBUtil.query(repository.database, query, false, null);
        try {
            // All fourteen columns must be in the result set; a missing one throws here, before
            // moveToFirst, and the finally still closes the cursor and releases the query.
            int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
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
            // The result stays null unless a row exists, so callers get null rather than an
            // exception for an empty result.
            OperatorImageMessageEntity _result = null;
            // Only the first row is mapped, and any further rows the query returns are ignored.
            if (cursor.moveToFirst()) {
                final String _tmpUserKey;
                final String _tmpId;
                final String _tmpDialogId;
                final String _tmpSlaveId;
                final String _tmpFileUrl;
                final String _tmpFileName;
                final long _tmpFileSize;
                final long _tmpSendAt;
                final int _tmpProgress;
                final boolean _tmpIsNew;
                final MessageStatus _tmpStatus;
                final String _tmpOperatorId;
                final String _tmpAvatarUrl;
                final String _tmpOperatorName;
                _tmpUserKey = cursor.getString(_cursorIndexOfUserKey);
                _tmpId = cursor.getString(_cursorIndexOfId);
                if (cursor.isNull(_cursorIndexOfDialogId)) {
                    _tmpDialogId = null;
                } else {
                    _tmpDialogId = cursor.getString(_cursorIndexOfDialogId);
                }
                _tmpSlaveId = cursor.getString(_cursorIndexOfSlaveId);
                // file_url is the only file column checked for NULL; file_name, file_size_in_bytes
                // and send_at are read directly.
                if (cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = cursor.getString(_cursorIndexOfFileUrl);
                }
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize);
                _tmpSendAt = cursor.getLong(_cursorIndexOfSendAt);
                _tmpProgress = cursor.getInt(_cursorIndexOfProgress);
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfIsNew);
                // Any non-zero is_new reads as true, and only 0 reads as false.
                _tmpIsNew = _tmp != 0;
                final String _tmp_1;
                _tmp_1 = cursor.getString(_cursorIndexOfStatus);
                // Converts the stored status text back to a MessageStatus.
                _tmpStatus = SurveyDao.parseDeliveryStatus(_tmp_1);
                if (cursor.isNull(_cursorIndexOfOperatorId)) {
                    _tmpOperatorId = null;
                } else {
                    _tmpOperatorId = cursor.getString(_cursorIndexOfOperatorId);
                }
                if (cursor.isNull(_cursorIndexOfAvatarUrl)) {
                    _tmpAvatarUrl = null;
                } else {
                    _tmpAvatarUrl = cursor.getString(_cursorIndexOfAvatarUrl);
                }
                if (cursor.isNull(_cursorIndexOfOperatorName)) {
                    _tmpOperatorName = null;
                } else {
                    _tmpOperatorName = cursor.getString(_cursorIndexOfOperatorName);
                }
                // The arguments follow the selected column order, with user_key first and
                // operator_name last, so the constructor's parameter order must match this call.
                _result = new OperatorImageMessageEntity(_tmpUserKey, _tmpId, _tmpDialogId, _tmpSlaveId, _tmpFileUrl, _tmpFileName, _tmpFileSize, _tmpSendAt, _tmpProgress, _tmpIsNew, _tmpStatus, _tmpOperatorId, _tmpAvatarUrl, _tmpOperatorName);
            }
            return _result;
        } finally {
            cursor.close();
            // The query is released after the cursor is closed, so it stays valid for as long as
            // the cursor is in use.
            query.release();
        }
    }

    public OperatorFileMessageQuery(SurveyDao repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }
}
