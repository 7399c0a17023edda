/*
 * Runs a Room query and maps every row to a RemovedEventEntity, using the sessionId, sessionIndex
 * and countRemoved columns. A result with no rows gives an empty list, not null.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SessionListQuery implements Callable {
   public final ConfigDaoImpl dao;
   public final RoomSQLiteQuery query;

   public SessionListQuery(ConfigDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() throws Exception {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
      ArrayList list;
      try {
         // The indexes are resolved once. If any of the three columns is missing, the call throws
         // before any mapping.
         int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
         int sessionIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
         int countRemovedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countRemoved");
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            // sessionId may be NULL in the table and stays null in the entity, while both counters
            // are always read as ints.
            String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
            int sessionIndex = cursor.getInt(sessionIndexIndex);
            int countRemoved = cursor.getInt(countRemovedIndex);
            list.add(new RemovedEventEntity(sessionId, sessionIndex, countRemoved));
         }
      } finally {
         cursor.close();
         // The finally block closes the cursor and returns the query to Room's pool, so an
         // instance cannot be run a second time.
         this.query.release();
      }
      return list;
   }
}
