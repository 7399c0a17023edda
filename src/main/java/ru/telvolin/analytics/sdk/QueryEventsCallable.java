/*
 * Runs a Room query over stored event rows and maps each row into an EcommerceEvent of payload,
 * id, attempt number and sending flag. The payload blob is decoded through BlobConverter, and the
 * cursor and pooled query are cleaned up whatever the outcome.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryEventsCallable implements Callable {
    public final BlockerRequestDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryEventsCallable(BlockerRequestDaoImpl blockerRequestDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = blockerRequestDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column indexes are resolved once, before the loop. A missing column throws
            // immediately instead of failing on some later row.
            int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
            int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
            // The list is presized to the row count, and an empty result yields an empty list
            // rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL event column is passed to fromBlob as null instead of calling getBlob.
                byte[] blob = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                this.dao.converter.getClass();
                EventPayload payload = BlobConverter.fromBlob(blob);
                long id = cursor.getLong(idIndex);
                long attemptNumber = cursor.getLong(attemptNumberIndex);
                // The sending flag is stored as an integer, and any nonzero value reads as true,
                // so 0 gives false while 1 or 2 give true.
                boolean isSending = cursor.getInt(isSendingIndex) != 0;
                arrayList.add(new EcommerceEvent(payload, id, attemptNumber, isSending));
            }
            return arrayList;
        } finally {
            // Releasing returns the query to Room's pool, so this callable must not be run a
            // second time.
            cursor.close();
            this.query.release();
        }
    }
}
