/*
 * Implements BlockedRequestDao on the Room database: insert, delete by key and lookup by key on
 * the blocked_requests table. Each method wraps the work in a Callable that holds this dao, so the
 * Callable can reach __db and the shared adapter and statement. CoroutinesRoom.execute then runs
 * that Callable and resumes the caller's continuation.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

@SuppressWarnings("unchecked")
public final class BlockedRequestDaoImpl implements BlockedRequestDao {
  public final RoomDatabase __db;

  public final BlockedRequestClearStatement __blockedRequestClearStatement;

  public final BlockedRequestInsertAdapter __blockedRequestInsertAdapter;

  public BlockedRequestDaoImpl(AnalyticsDatabase database) {
    this.__db = database;
    this.__blockedRequestInsertAdapter = new BlockedRequestInsertAdapter(database);
    this.__blockedRequestClearStatement = new BlockedRequestClearStatement(database);
  }

  @Override
  public final Object insert(final BlockedRequest blockedRequest, Continuation<? super Unit> continuation) {
    // Passing true runs the insert task in Room's transaction context, and the caller suspends
    // until the task returns Unit.
    return CoroutinesRoom.execute(this.__db, true, new BlockedRequestInsertTask(this, blockedRequest), continuation);
  }

  @Override
  public final Object deleteByKey(final String key, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.__db, true, new BlockedRequestDelete(this, key), continuation);
  }

  @Override
  public final Object getByKey(String key, Continuation<? super BlockedRequest> continuation) {
    // acquire takes a pooled query with one argument slot, and BlockedRequestQuery gives it back
    // to the pool after reading.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM blocked_requests WHERE requestKey = ?", 1);
    // A null key is bound as SQL NULL. Since "= NULL" is never true in SQL, such a lookup matches
    // no row and resolves to null.
    if (key == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, key);
    }
    // Passing false opens no transaction for the read. The cancellation signal lets Room abort the
    // query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new BlockedRequestQuery(this, acquire), continuation);
  }
}
