/*
 * Runs one Room query and turns every row into an ErrorEventEntity. The event column holds a blob
 * that BlobConverter decodes into an EventPayload. The id, attempt_number and is_sending columns
 * fill in the rest of each entity. A result with no rows gives an empty list, never null.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EventQueryCallable implements Callable {
    public final ErrorEventDaoImpl dao;
    public final RoomSQLiteQuery query;

    public EventQueryCallable(ErrorEventDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList list;
        try {
            // The four column indexes are looked up once, before any row is read. If a column is
            // missing, the lookup throws before any row is mapped.
            int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
            int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
            // The list is sized from the row count, so it does not grow while rows are added.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL event cell reaches fromBlob as a null array.
                byte[] bytes = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                EventPayload payload = BlobConverter.fromBlob(bytes);
                long id = cursor.getLong(idIndex);
                long attemptNumber = cursor.getLong(attemptNumberIndex);
                // Any nonzero integer counts as true: 0 gives false, while 1 or 2 give true.
                boolean isSending = cursor.getInt(isSendingIndex) != 0;
                list.add(new ErrorEventEntity(payload, id, attemptNumber, isSending));
            }
        } finally {
            cursor.close();
            // After release the query must not be reused, so run each instance only once.
            query.release();
        }
        return list;
    }
}
