/*
 * Reads a single integer from the first column of the first row of a Room query.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ScalarIntQuery implements Callable {
   public final ErrorEventDaoImpl dao;
   public final RoomSQLiteQuery query;

   public ScalarIntQuery(ErrorEventDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() throws Exception {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
      try {
         // With no rows, or a NULL first cell, the result is null; a first cell of 7 gives Integer
         // 7. Any rows after the first are ignored.
         return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
      } finally {
         cursor.close();
         // The cursor is closed and the query released even if the read throws.
         this.query.release();
      }
   }
}
