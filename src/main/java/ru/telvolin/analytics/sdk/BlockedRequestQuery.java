/*
 * Reads at most one BlockedRequest from the bound query. It turns the first cursor row into an
 * object, or returns null when the query yields no row.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BlockedRequestQuery implements Callable<BlockedRequest> {
  public final BlockedRequestDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public BlockedRequestQuery(BlockedRequestDaoImpl blockedRequestDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = blockedRequestDaoImpl;
    this.statement = roomSQLiteQuery;
  }

  @Override
  public final BlockedRequest call() throws Exception {
    // The query runs without copying the cursor into memory first, and no cancellation signal is
    // passed here.
    Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
    try {
      // Both column lookups throw if the result lacks the column, which surfaces a schema mismatch
      // before any row is read.
      int requestKeyIndex = CursorUtil.getColumnIndexOrThrow(query, "requestKey");
      int blockUntilIndex = CursorUtil.getColumnIndexOrThrow(query, "blockUntil");
      // Only the first row is used. For example, an empty result makes moveToFirst false and the
      // method returns null, and a NULL requestKey becomes a null string.
      BlockedRequest blockedRequest = query.moveToFirst() ? new BlockedRequest((query.isNull(requestKeyIndex) ? null : query.getString(requestKeyIndex)), query.getLong(blockUntilIndex)) : null;
      return blockedRequest;
    } finally {
      query.close();
      // The cursor is closed and the pooled query released on every path, including exceptions.
      this.statement.release();
    }
  }
}
