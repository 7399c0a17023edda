/*
 * Runs a prepared Room query on the ChatDao's database and turns the first row, if there is one,
 * into a BotTextMessageEntity, returning null when nothing matches. Column indexes are found by
 * name first. The four optional text columns pass through isNull, is_new becomes a boolean, and
 * the status text is parsed by ChatDao.parseStatus. The finally block closes the cursor and
 * releases the query.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleMessageQuery implements Callable<BotTextMessageEntity> {
  public final ChatDao dao;

  public final RoomSQLiteQuery _statement;

  public SingleMessageQuery(final ChatDao dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  @Nullable
  public BotTextMessageEntity call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, _statement, false, null);
    try {
      // The entity's integer id is read from a column named index, and its message id from
      // payload_id. Each name must appear in the SELECT or this call throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "payload_id");
      final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slave_id");
      final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "send_at");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBotId = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
      final int _cursorIndexOfBotName = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_name");
      final BotTextMessageEntity _result;
      // With no rows the result is null, and with several rows only the first is mapped.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserKey;
        _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpSlaveId;
        _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
        final String _tmpDialogId;
        // dialog_id, bot_id, avatar_url and bot_name may be NULL and become Java null. user_key,
        // payload_id, slave_id and text are read without a check.
        if (_cursor.isNull(_cursorIndexOfDialogId)) {
          _tmpDialogId = null;
        } else {
          _tmpDialogId = _cursor.getString(_cursorIndexOfDialogId);
        }
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final long _tmpSendAt;
        _tmpSendAt = _cursor.getLong(_cursorIndexOfSendAt);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        // A stored 0 reads as false, and any other value, for example 1, reads as true.
        _tmpIsNew = _tmp != 0;
        final MessageStatus _tmpStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        // The stored status name goes through ChatDao's parser to get back a MessageStatus.
        _tmpStatus = ChatDao.parseStatus(_tmp_1);
        final String _tmpBotId;
        if (_cursor.isNull(_cursorIndexOfBotId)) {
          _tmpBotId = null;
        } else {
          _tmpBotId = _cursor.getString(_cursorIndexOfBotId);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpBotName;
        if (_cursor.isNull(_cursorIndexOfBotName)) {
          _tmpBotName = null;
        } else {
          _tmpBotName = _cursor.getString(_cursorIndexOfBotName);
        }
        // The twelve values are passed in the entity constructor's order, from the int id to the
        // three bot fields at the end.
        _result = new BotTextMessageEntity(_tmpId,_tmpUserKey,_tmpMessageId,_tmpSlaveId,_tmpDialogId,_tmpText,_tmpSendAt,_tmpIsNew,_tmpStatus,_tmpBotId,_tmpAvatarUrl,_tmpBotName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs even when mapping throws, so the cursor is closed and the pooled query is
      // released in every case.
      _cursor.close();
      _statement.release();
    }
  }
}
