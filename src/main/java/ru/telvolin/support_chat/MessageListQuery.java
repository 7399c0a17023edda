/*
 * Runs a prepared query and maps every row, in cursor order, into a list of
 * ClientTextMessageEntity. Columns are resolved by name on each call, status text goes through the
 * ChatDatabase converter, and is_new is read as an integer flag. Only the cursor is closed after
 * each call; the query is released in finalize, so one instance can run the same query repeatedly.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageListQuery implements Callable<List<ClientTextMessageEntity>> {
  public final RoomSQLiteQuery query;

  public final ChatDatabase converter;

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  @NonNull
  public final List<ClientTextMessageEntity> call() throws Exception {
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor cursor = DBUtil.query(converter.db, query, false, null);
    try {
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(cursor, "slave_id");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
      final int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
      // Presized to the row count; an empty result gives an empty list, not null.
      final List<ClientTextMessageEntity> _result = new ArrayList<ClientTextMessageEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        final ClientTextMessageEntity _item;
        final String _tmpUserKey;
        _tmpUserKey = cursor.getString(_cursorIndexOfUserKey);
        final String _tmpId;
        _tmpId = cursor.getString(_cursorIndexOfId);
        final String _tmpSlaveId;
        _tmpSlaveId = cursor.getString(_cursorIndexOfSlaveId);
        final String _tmpDialogId;
        // SQL NULL in dialog_id or text becomes null.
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
        // Stored status names are converted back by the database's converter.
        _tmpStatus = converter.toMessageStatus(_tmp);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfIsNew);
        // Nonzero means true, e.g. 1 or 2; 0 means false.
        _tmpIsNew = _tmp_1 != 0;
        _item = new ClientTextMessageEntity(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpDialogId,_tmpText,_tmpSendAt,_tmpStatus,_tmpIsNew);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The query is not released here, which leaves it ready for the next call.
      cursor.close();
    }
  }

  public MessageListQuery(final ChatDatabase converter, final RoomSQLiteQuery query) {
    this.converter = converter;
    this.query = query;
  }
}
