/*
 * Serves dialog lookups and inserts on top of a Room database: it finds the newest open dialog for
 * a user and slave pair, and it inserts a dialog. Both methods hand their work to
 * CoroutinesRoom.execute with the caller's Continuation, so the result arrives through the
 * coroutine. The constructor builds the adapter and statement helpers on the same database.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatDaoProvider implements ChatDaoProvider2 {
    public final RoomDatabase database;

    public final DialogInsertionAdapter insertAdapter;

    public final DialogUpdateAdapter deleteAdapter;

    public final DeleteDialogStatement deleteStatement;

    public ChatDaoProvider(RoomDatabase dao) {
        this.database = dao;
        this.insertAdapter = new DialogInsertionAdapter(dao);
        this.deleteAdapter = new DialogUpdateAdapter(dao);
        // created but not kept
        new CloseDialogQuery(dao);
        new CloseDialogStatement(dao);
        this.deleteStatement = new DeleteDialogStatement(dao);
    }

    @Override
    public Object getOpenDialog(final String userKey, final String slaveId,
            final Continuation<? super DialogEntity> continuation) {
        // Open dialogs (is_closed = 0) for the given user and slave are sorted newest start_at
        // first and cut to one row. With start_at values of 100 and 200, the dialog at 200 is
        // returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM dialog WHERE user_key = ? AND slave_id = ? AND is_closed = 0 ORDER BY start_at DESC LIMIT 1", 2);
        query.bindString(1, userKey);
        query.bindString(2, slaveId);
        // The false argument means this read runs without a transaction.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> {
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // When no open dialog matches, the result is null rather than an exception.
                if (!cursor.moveToFirst()) {
                    return null;
                }
                final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                final int photoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "photo_url");
                // An operator is built only if name or photo_url is set. When both are NULL the
                // dialog has no operator; when just one is NULL, that field becomes null inside
                // the operator.
                final OperatorEntity operator = cursor.isNull(name) && cursor.isNull(photoUrl) ? null
                        : new OperatorEntity(cursor.isNull(name) ? null : cursor.getString(name),
                                cursor.isNull(photoUrl) ? null : cursor.getString(photoUrl));
                return new DialogEntity(
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "user_key")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "slave_id")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "start_at")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_closed")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_valuated")) != 0,
                        operator);
            } finally {
                // Both the cursor and the prepared query are freed in finally, which also covers
                // the early null return.
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object insertDialog(final DialogEntity dialog, final Continuation<? super Unit> continuation) {
        // The explicit begin, mark and end commit the insert only if insertAdapter.insert returns
        // normally. If it throws, setTransactionSuccessful is skipped and the insert is rolled
        // back.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                insertAdapter.insert(dialog);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
