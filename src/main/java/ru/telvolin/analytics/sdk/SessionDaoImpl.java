/*
 * Stores sessions through an insert adapter and reads the newest session, each through Room's
 * coroutine runner. The two store overloads differ by role: one writes an entity, and the other
 * returns the latest stored one.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDaoImpl implements SessionStore {
  public final RoomDatabase __db;

  public final SessionInsertAdapter __insertionAdapterOfSessionInsert;

  public SessionDaoImpl(AnalyticsDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfSessionInsert = new SessionInsertAdapter(database);
    new SessionUpdateStatement(database);
  }

  @Override
  public final Object store(final SessionEntity sessionEntity, Continuation<? super Unit> continuation) {
    // Passing true runs the SessionStoreCallable in Room's transaction context and suspends until
    // it returns Unit.
    return CoroutinesRoom.execute(this.__db, true, new SessionStoreCallable(this, sessionEntity),
        continuation);
  }

  @Override
  public final Object store(Continuation<? super SessionEntity> continuation) {
    // The query takes no arguments. Ordering by sessionIndex descending with LIMIT 1 returns the
    // highest index, or null when the table is empty.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM session ORDER BY sessionIndex DESC LIMIT 1", 0);
    return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new SessionLatestQuery(this, acquire), continuation);
  }
}
