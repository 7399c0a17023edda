/*
 * Runs a Room query and maps every row to an UnsupportedEntity built from its user_key, id,
 * dialog_id, slave_id and send_at columns, returning them as a list in cursor order. The cursor is
 * closed after each call, but the query itself is released only in finalize.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MessageListCallable implements Callable {
   public final AppealDaoImpl dao;
   public final RoomSQLiteQuery sql;

   public MessageListCallable(AppealDaoImpl dao, RoomSQLiteQuery sql) {
      this.dao = dao;
      this.sql = sql;
   }

   @Override
   public final Object call() {
      Cursor _cursor = DBUtil.query(this.dao.database, this.sql, false, null);

      ArrayList<UnsupportedEntity> _result;
      try {
         int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
         int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slave_id");
         int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "send_at");
         // Sized from the row count so the list does not grow while it fills; an empty result
         // gives an empty list, not null.
         _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String userKey = _cursor.getString(_cursorIndexOfUserKey);
            String id = _cursor.getString(_cursorIndexOfId);
            String dialogId;
            // dialog_id is the only column read as nullable; the other text columns are read
            // directly.
            if (_cursor.isNull(_cursorIndexOfDialogId)) {
               dialogId = null;
            } else {
               dialogId = _cursor.getString(_cursorIndexOfDialogId);
            }

            String slaveId = _cursor.getString(_cursorIndexOfSlaveId);
            long sendAt = _cursor.getLong(_cursorIndexOfSendAt);
            _result.add(new UnsupportedEntity(userKey, id, dialogId, slaveId, sendAt));
         }
      } finally {
         _cursor.close();
      }

      return _result;
   }

   @Override
   public final void finalize() {
      this.sql.release();
   }
}
