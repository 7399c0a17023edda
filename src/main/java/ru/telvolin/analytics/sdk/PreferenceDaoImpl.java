/*
 * A Room-backed PreferenceDao over the preference table, built around one RoomDatabase passed in
 * at construction. Writes go through PreferenceInsertAdapter on Room's coroutine executor. The
 * read runs a blocking query on the calling thread.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class PreferenceDaoImpl implements PreferenceDao {
    public final RoomDatabase database;
    public final PreferenceInsertAdapter insertAdapter;

    public PreferenceDaoImpl(AnalyticsDatabase analyticsDatabase) {
        this.database = analyticsDatabase;
        this.insertAdapter = new PreferenceInsertAdapter(analyticsDatabase);
        new PreferenceUpdateAdapter(analyticsDatabase);
        new PreferenceDeleteStatement(analyticsDatabase);
    }

    @Override // ru.telvolin.analytics.sdk.PreferenceDao
    public Object insertPreference(PreferenceEntity preferenceEntity, Continuation<? super Unit> continuation) {
        // CoroutinesRoom.execute with inTransaction true suspends the caller until the callable
        // finishes. The callable also opens its own transaction and commits only if
        // setTransactionSuccessful runs before endTransaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PreferenceDaoImpl.this.database.beginTransaction();
                try {
                    PreferenceDaoImpl.this.insertAdapter.insert(preferenceEntity);
                    PreferenceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PreferenceDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // ru.telvolin.analytics.sdk.PreferenceDao
    public PreferenceEntity getPreference() {
        PreferenceEntity preferenceEntity;
        // The query has no bound arguments. LIMIT 1 means at most the first row is read, even if
        // the table holds more.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM preference LIMIT 1", 0);
        // Room throws here if the current thread is inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are looked up by name, so a result without id or cookieMatchingMaId throws
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cookieMatchingMaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookieMatchingMaId");
            // moveToFirst is false on an empty table, so the method returns null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String cookieMatchingMaId = cursor.isNull(cookieMatchingMaIdIndex) ? null : cursor.getString(cookieMatchingMaIdIndex);
                preferenceEntity = new PreferenceEntity(cookieMatchingMaId, id);
            } else {
                preferenceEntity = null;
            }
            return preferenceEntity;
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close();
            query.release();
        }
    }
}
