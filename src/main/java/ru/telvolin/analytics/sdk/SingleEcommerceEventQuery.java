/*
 * Reads at most one e-commerce event by running a Room query on the storage's database. It maps
 * the first row's blob, id, attempt count and sending flag into an EcommerceEvent, and returns
 * null when there is no row.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleEcommerceEventQuery implements Callable<EcommerceEvent> {
    public final BlockerRequestDaoImpl storage;

    public final RoomSQLiteQuery query;

    public SingleEcommerceEventQuery(BlockerRequestDaoImpl storage, RoomSQLiteQuery query) {
        this.storage = storage;
        this.query = query;
    }

    @Override
    public final EcommerceEvent call() throws Exception {
        byte[] blob = null;
        Cursor cursor = DBUtil.query(storage.database, query, false, null);

        try {
            int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int attemptNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
            int isSendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // A NULL event column leaves blob null, and that null is still handed to fromBlob.
                if (!cursor.isNull(eventIndex)) {
                    blob = cursor.getBlob(eventIndex);
                }
                // Throws NullPointerException if the storage has no converter, even though
                // fromBlob is static.
                storage.converter.getClass();
                EventPayload payload = BlobConverter.fromBlob(blob);
                long id = cursor.getLong(idIndex);
                long attemptNumber = cursor.getLong(attemptNumberIndex);
                // is_sending is stored as an integer, and any non-zero value maps to true.
                return new EcommerceEvent(payload, id, attemptNumber, cursor.getInt(isSendingIndex) != 0);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Reached only when the cursor has no rows, after the finally block has closed it and
        // released the query.
        return null;
    }
}
