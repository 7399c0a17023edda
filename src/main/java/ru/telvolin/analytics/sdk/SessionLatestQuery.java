/*
 * Turns the first row of the latest-session query into a SessionEntity, or returns null when there
 * is no row.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SessionLatestQuery implements Callable<SessionEntity> {
  public final SessionDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public SessionLatestQuery(SessionDaoImpl sessionDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = sessionDaoImpl;
    this.statement = roomSQLiteQuery;
  }

  @Override
  public final SessionEntity call() throws Exception {
    SessionEntity sessionEntity = null;
    // The query runs on the dao's database without a cancellation signal. The resulting cursor is
    // closed in finally.
    Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
    try {
      int sessionIndexIndex = CursorUtil.getColumnIndexOrThrow(query, "sessionIndex");
      int sessionCountForDeviceIndex = CursorUtil.getColumnIndexOrThrow(query, "sessionCountForDevice");
      // Only the first row is read, because the query orders by sessionIndex descending and limits
      // to one row.
      if (query.moveToFirst()) {
        sessionEntity = new SessionEntity(query.getInt(sessionIndexIndex), query.getLong(sessionCountForDeviceIndex));
      }
      return sessionEntity;
    } finally {
      query.close();
      this.statement.release();
    }
  }
}
