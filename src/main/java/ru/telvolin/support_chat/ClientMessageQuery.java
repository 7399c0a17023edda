/*
 * Runs a prepared client text message query and builds a ClientTextMessageEntity from its first
 * row, or returns null. Column positions are resolved by name before reading, status text is
 * converted through the ChatDatabase, and is_new is read as an integer flag. Cursor and query are
 * both released in finally, so each instance serves a single call.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ClientMessageQuery implements Callable<ClientTextMessageEntity> {
  public final RoomSQLiteQuery query;

  public final ChatDatabase converter;

  @Override
  @Nullable
  public final ClientTextMessageEntity call() throws Exception {
    // false and null: the cursor is not copied and no cancellation signal is used.
    final Cursor cursor = DBUtil.query(converter.db, query, false, null);
    try {
      // Each lookup throws if the result lacks that column, so the SELECT must return all eight
      // names.
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(cursor, "slave_id");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
      final int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
      final ClientTextMessageEntity _result;
      // Only the first row is read; any extra rows are ignored.
      if (cursor.moveToFirst()) {
        final String _tmpUserKey;
        _tmpUserKey = cursor.getString(_cursorIndexOfUserKey);
        final String _tmpId;
        _tmpId = cursor.getString(_cursorIndexOfId);
        final String _tmpSlaveId;
        _tmpSlaveId = cursor.getString(_cursorIndexOfSlaveId);
        final String _tmpDialogId;
        // dialog_id and text map SQL NULL to null; the other strings are read as they are.
        if (cursor.isNull(_cursorIndexOfDialogId)) {
          _tmpDialogId = null;
        } else {
          _tmpDialogId = cursor.getString(_cursorIndexOfDialogId);
        }
        final String _tmpText;
        if (cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = cursor.getString(_cursorIndexOfText);
        }
        final long _tmpSendAt;
        _tmpSendAt = cursor.getLong(_cursorIndexOfSendAt);
        final MessageStatus _tmpStatus;
        final String _tmp;
        _tmp = cursor.getString(_cursorIndexOfStatus);
        // Status is stored as its name and converted back by the database's converter.
        _tmpStatus = converter.toMessageStatus(_tmp);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfIsNew);
        // Any nonzero value counts as true, e.g. 2; only 0 is false.
        _tmpIsNew = _tmp_1 != 0;
        _result = new ClientTextMessageEntity(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpDialogId,_tmpText,_tmpSendAt,_tmpStatus,_tmpIsNew);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Releasing here returns the pooled query even if mapping throws.
      cursor.close();
      query.release();
    }
  }

  public ClientMessageQuery(
      final ChatDatabase converter,
      final RoomSQLiteQuery query) {
    this.converter = converter;
    this.query = query;
  }
}
