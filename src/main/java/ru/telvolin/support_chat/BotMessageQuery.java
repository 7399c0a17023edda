/*
 * Reads the rows of a prepared Room query into BotTextMessageEntity objects, one per row in cursor
 * order, and returns them from call(). Each column index is looked up once by name before the
 * loop. Each row is then read field by field and passed to the entity constructor in that
 * constructor's argument order. The cursor is closed at the end of every call, while the prepared
 * query is released only when the instance is finalized.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("all")
public final class BotMessageQuery implements Callable {
  public final ChatDao dao;

  public final RoomSQLiteQuery sql;

  public BotMessageQuery(ChatDao dao, RoomSQLiteQuery sql) {
    this.dao = dao;
    this.sql = sql;
  }

  @Override
  public final List<BotTextMessageEntity> call() {
    final Cursor cursor = DBUtil.query(this.dao.database, sql, false, null);
    try {
      // Each lookup throws if the result set lacks that column, so a query without bot_name, for
      // example, fails before any row is read.
      final int indexInd = CursorUtil.getColumnIndexOrThrow(cursor, "index");
      final int userKeyInd = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
      final int payloadIdInd = CursorUtil.getColumnIndexOrThrow(cursor, "payload_id");
      final int slaveIdInd = CursorUtil.getColumnIndexOrThrow(cursor, "slave_id");
      final int dialogIdInd = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
      final int textInd = CursorUtil.getColumnIndexOrThrow(cursor, "text");
      final int sendAtInd = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
      final int isNewInd = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
      final int statusInd = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int botIdInd = CursorUtil.getColumnIndexOrThrow(cursor, "bot_id");
      final int avatarUrlInd = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
      final int botNameInd = CursorUtil.getColumnIndexOrThrow(cursor, "bot_name");
      // The list is presized to the row count; a query with zero rows returns an empty list, not
      // null.
      final List<BotTextMessageEntity> result = new ArrayList<BotTextMessageEntity>(cursor.getCount());
      while(cursor.moveToNext()) {
        final BotTextMessageEntity _item;
        final int _tmpIndex;
        _tmpIndex = cursor.getInt(indexInd);
        final String _tmpUserKey;
        _tmpUserKey = cursor.getString(userKeyInd);
        final String _tmpPayloadId;
        _tmpPayloadId = cursor.getString(payloadIdInd);
        final String _tmpSlaveId;
        _tmpSlaveId = cursor.getString(slaveIdInd);
        final String _tmpDialogId;
        // dialog_id, bot_id, avatar_url and bot_name may be NULL and map to null; user_key,
        // payload_id, slave_id, text and status are read with getString without a null check.
        if (cursor.isNull(dialogIdInd)) {
          _tmpDialogId = null;
        } else {
          _tmpDialogId = cursor.getString(dialogIdInd);
        }
        final String _tmpText;
        _tmpText = cursor.getString(textInd);
        final long _tmpSendAt;
        _tmpSendAt = cursor.getLong(sendAtInd);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = cursor.getInt(isNewInd);
        // SQLite stores is_new as an integer, so 0 gives false and any other value, such as 1,
        // gives true.
        _tmpIsNew = _tmp != 0;
        final MessageStatus _tmpStatus;
        final String _tmp_1;
        _tmp_1 = cursor.getString(statusInd);
        // The stored status text is turned into a MessageStatus by ChatDao.parseStatus.
        _tmpStatus = ChatDao.parseStatus(_tmp_1);
        final String _tmpBotId;
        if (cursor.isNull(botIdInd)) {
          _tmpBotId = null;
        } else {
          _tmpBotId = cursor.getString(botIdInd);
        }
        final String _tmpAvatarUrl;
        if (cursor.isNull(avatarUrlInd)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = cursor.getString(avatarUrlInd);
        }
        final String _tmpBotName;
        if (cursor.isNull(botNameInd)) {
          _tmpBotName = null;
        } else {
          _tmpBotName = cursor.getString(botNameInd);
        }
        _item = new BotTextMessageEntity(_tmpIndex,_tmpUserKey,_tmpPayloadId,_tmpSlaveId,_tmpDialogId,_tmpText,_tmpSendAt,_tmpIsNew,_tmpStatus,_tmpBotId,_tmpAvatarUrl,_tmpBotName);
        result.add(_item);
      }
      return result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup or a row read throws partway
      // through.
      cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // The query is released at finalization rather than at the end of call(), so its bound
    // arguments remain available to repeated calls.
    sql.release();
  }
}
