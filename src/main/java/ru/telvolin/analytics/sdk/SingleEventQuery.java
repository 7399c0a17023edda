/*
 * Runs a Room query and maps only its first row to an ErrorEventEntity, decoding the event blob
 * through BlobConverter. It returns null when the result has no rows.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleEventQuery implements Callable {
   public final ErrorEventDaoImpl dao;
   public final RoomSQLiteQuery query;

   public SingleEventQuery(ErrorEventDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() throws Exception {
      ErrorEventEntity entity = null;
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
      try {
         // The indexes are resolved before moveToFirst, so a missing column throws even when the
         // result has no rows.
         int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
         int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
         // Only the first row is read; any further rows are ignored.
         if (cursor.moveToFirst()) {
            byte[] bytes = null;
            if (!cursor.isNull(eventIndex)) {
               bytes = cursor.getBlob(eventIndex);
            }
            EventPayload payload = BlobConverter.fromBlob(bytes);
            long id = cursor.getLong(idIndex);
            long attemptNumber = cursor.getLong(attemptNumberIndex);
            // A stored 0 gives false, and any other integer gives true.
            boolean isSending = cursor.getInt(isSendingIndex) != 0;
            entity = new ErrorEventEntity(payload, id, attemptNumber, isSending);
         }
      } finally {
         cursor.close();
         // Releasing the query hands it back to Room, so each instance runs once.
         this.query.release();
      }
      return entity;
   }
}
