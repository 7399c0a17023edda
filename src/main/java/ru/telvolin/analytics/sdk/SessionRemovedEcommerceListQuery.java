/*
 * Runs a Room query against the store's database and turns each row into a RemovedEventEntity from
 * its sessionId, sessionIndex and countRemoved columns. It returns every row in cursor order, and
 * an empty result gives an empty list.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SessionRemovedEcommerceListQuery implements Callable<List<? extends RemovedEventEntity>> {
    public final AnalyticsStore store;

    public final RoomSQLiteQuery query;

    public SessionRemovedEcommerceListQuery(AnalyticsStore store, RoomSQLiteQuery query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public final List<? extends RemovedEventEntity> call() throws Exception {
        Cursor cursor = DBUtil.query(store.database, query, false, null);
        try {
            // Looking up a missing column by name throws before any row is mapped.
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int sessionIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int countRemovedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countRemoved");
            // Presizing the list to the row count avoids regrowth while rows are added.
            ArrayList<RemovedEventEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                // Unlike sessionId, the two int columns are read without a null check, so rows are
                // expected to hold values there.
                int sessionIndex = cursor.getInt(sessionIndexIndex);
                int countRemoved = cursor.getInt(countRemovedIndex);
                arrayList.add(new RemovedEventEntity(sessionId, sessionIndex, countRemoved));
            }
            return arrayList;
        } finally {
            // Closes the cursor and returns the query to Room's pool on every path, including when
            // reading throws.
            cursor.close();
            query.release();
        }
    }
}
