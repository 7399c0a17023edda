/*
 * Runs a prepared Room query and maps the first row of its cursor to an OperatorFileMessageEntity,
 * or returns null when the result is empty. Every column position is looked up by name before any
 * row is read. Nullable text columns go through isNull, the integer is_new becomes a boolean, and
 * the stored status text is parsed by MessageRepository.parseStatus. The cursor is closed and the
 * query released in finally, whether mapping succeeds or throws.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ClientImageMessageQuery implements Callable<OperatorFileMessageEntity> {
  public final MessageRepository dao;

  public final RoomSQLiteQuery _statement;

  public ClientImageMessageQuery(final MessageRepository dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  @Nullable
  public OperatorFileMessageEntity call() throws Exception {
    // Here false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a name is missing, so the SELECT must return all fourteen
      // columns named below.
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slave_id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_in_bytes");
      final int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "send_at");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_id");
      // The operator avatar comes from a column called avatar_url, not one prefixed with operator.
      final int _cursorIndexOfOperatorAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_name");
      final OperatorFileMessageEntity _result;
      // An empty result makes moveToFirst return false and the method return null. When there are
      // several rows, only the first is mapped.
      if (_cursor.moveToFirst()) {
        final String _tmpUserKey;
        _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDialogId;
        // dialog_id, file_url and the three operator columns may be SQL NULL and map to Java null.
        // The remaining text columns have no such check.
        if (_cursor.isNull(_cursorIndexOfDialogId)) {
          _tmpDialogId = null;
        } else {
          _tmpDialogId = _cursor.getString(_cursorIndexOfDialogId);
        }
        final String _tmpSlaveId;
        _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final long _tmpFileSize;
        // The file size and send time are read as 64-bit longs, while progress is read as an int.
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpSendAt;
        _tmpSendAt = _cursor.getLong(_cursorIndexOfSendAt);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        // Any non-zero stored value reads as true, for example 1 gives true and 0 gives false.
        _tmpIsNew = _tmp != 0;
        final MessageStatus _tmpStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        // The status column holds a name string, which the repository's parser turns back into a
        // MessageStatus.
        _tmpStatus = MessageRepository.parseStatus(_tmp_1);
        final String _tmpOperatorId;
        if (_cursor.isNull(_cursorIndexOfOperatorId)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
        }
        final String _tmpOperatorAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfOperatorAvatarUrl)) {
          _tmpOperatorAvatarUrl = null;
        } else {
          _tmpOperatorAvatarUrl = _cursor.getString(_cursorIndexOfOperatorAvatarUrl);
        }
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        // Arguments follow the entity constructor's order, with dialog_id before slave_id.
        // Swapping two String arguments would still compile but would mix up the fields.
        _result = new OperatorFileMessageEntity(_tmpUserKey,_tmpId,_tmpDialogId,_tmpSlaveId,_tmpFileUrl,_tmpFileName,_tmpFileSize,_tmpSendAt,_tmpProgress,_tmpIsNew,_tmpStatus,_tmpOperatorId,_tmpOperatorAvatarUrl,_tmpOperatorName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and then the query is released back to Room, and both happen
      // even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
