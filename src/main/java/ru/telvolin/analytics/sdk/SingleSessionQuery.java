/*
 * Runs a Room query and builds a RemovedEventEntity from its first row only. It returns null when
 * there are no rows.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleSessionQuery implements Callable {
   public final ConfigDaoImpl dao;
   public final RoomSQLiteQuery query;

   public SingleSessionQuery(ConfigDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() throws Exception {
      RemovedEventEntity entity = null;
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
      try {
         // The column lookups happen before the row check, so a missing column throws even for an
         // empty result.
         int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
         int sessionIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
         int countRemovedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countRemoved");
         if (cursor.moveToFirst()) {
            String sessionId = null;
            // A NULL sessionId stays null, while sessionIndex and countRemoved are read as ints.
            if (!cursor.isNull(sessionIdIndex)) {
               sessionId = cursor.getString(sessionIdIndex);
            }
            int sessionIndex = cursor.getInt(sessionIndexIndex);
            int countRemoved = cursor.getInt(countRemovedIndex);
            entity = new RemovedEventEntity(sessionId, sessionIndex, countRemoved);
         }
      } finally {
         cursor.close();
         // The cursor is closed and the query released on every path, including exceptions.
         this.query.release();
      }
      return entity;
   }
}
