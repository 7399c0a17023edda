/*
 * Runs a Room query and returns the integer in the first column of the first row, or null when no
 * row exists or that column is NULL.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class QueryCountCallable implements Callable {
    public final BlockerRequestDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryCountCallable(BlockerRequestDaoImpl blockerRequestDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = blockerRequestDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Integer valueOf;
        // The last argument, null, means no cancellation signal is passed, and false means the
        // cursor is not copied first.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    valueOf = Integer.valueOf(cursor.getInt(0));
                    return valueOf;
                }
            }
            valueOf = null;
            return valueOf;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
