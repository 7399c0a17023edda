/*
 * Runs one Room query for the ecommerce event dao and maps each row to an ErrorEventEntity. The
 * event blob is decoded by BlobConverter. The id and attempt number are read as longs, and
 * is_sending as an integer flag. No rows gives an empty list.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Same column mapping as the error-event queries, but builds ErrorEventEntity rows.
 */
public final class PendingEventQuery implements Callable {
   public final EcommerceEventDaoImpl dao;
   public final RoomSQLiteQuery query;

   public PendingEventQuery(EcommerceEventDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() throws Exception {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
      ArrayList list;
      try {
         // A missing column makes getColumnIndexOrThrow throw before any row is read.
         int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
         int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
         // The list is presized from the cursor's row count.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            // A NULL blob is passed on to fromBlob as null and is not skipped.
            byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
            EventPayload payload = BlobConverter.fromBlob(bytes);
            long id = cursor.getLong(idIndex);
            long attemptNumber = cursor.getLong(attemptNumberIndex);
            // The integer flag becomes a boolean: 0 gives false and any other value gives true.
            boolean isSending = cursor.getInt(isSendingIndex) != 0;
            list.add(new ErrorEventEntity(payload, id, attemptNumber, isSending));
         }
      } finally {
         cursor.close();
         // The query goes back to Room's pool here, so each instance serves only one call.
         this.query.release();
      }
      return list;
   }
}
