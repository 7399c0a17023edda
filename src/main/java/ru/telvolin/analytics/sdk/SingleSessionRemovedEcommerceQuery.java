/*
 * Returns the first row of a Room query as a RemovedEventEntity built from sessionId, sessionIndex
 * and countRemoved. It returns null when the query yields no row.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleSessionRemovedEcommerceQuery implements Callable<RemovedEventEntity> {
    public final AnalyticsStore store;

    public final RoomSQLiteQuery query;

    public SingleSessionRemovedEcommerceQuery(AnalyticsStore store, RoomSQLiteQuery query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public final RemovedEventEntity call() throws Exception {
        // Stays null unless the first row has a non-NULL sessionId.
        String sessionId = null;
        Cursor cursor = DBUtil.query(store.database, query, false, null);

        try {
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int sessionIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int countRemovedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countRemoved");
            // Rows after the first are never read.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(sessionIdIndex)) {
                    sessionId = cursor.getString(sessionIdIndex);
                }
                int sessionIndex = cursor.getInt(sessionIndexIndex);
                int countRemoved = cursor.getInt(countRemovedIndex);
                return new RemovedEventEntity(sessionId, sessionIndex, countRemoved);
            }
        } finally {
            // Closing the cursor and releasing the query happen on every path, including the early
            // return and any exception.
            cursor.close();
            query.release();
        }
        // Only an empty result reaches here.
        return null;
    }
}
