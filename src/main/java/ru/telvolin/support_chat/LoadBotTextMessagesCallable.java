/*
 * Runs a prepared Room query and maps every result row to a ButtonEntity, returning the list in
 * cursor order. Column positions are looked up by name once, then each row is read, with null
 * checks on the nullable dialog_id and link columns. The cursor is closed in every case, but the
 * query object is released only when this callable is finalized, so repeated calls reuse the same
 * query.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadBotTextMessagesCallable implements Callable {
    public final TransactionalMessageDao repository;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        // Passing false for the maybeCopy argument keeps the live database cursor instead of
        // copying it into memory first.
        final Cursor cursor = DBUtil.query(repository.database, query, false, null);
        try {
            // A query that doesn't select a column with one of these names throws here before any
            // row is read, e.g. a result without link fails at that lookup, and the finally still
            // closes the cursor.
            final int cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            final int cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
            final int cursorIndexOfPayloadId = CursorUtil.getColumnIndexOrThrow(cursor, "payload_id");
            final int cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(cursor, "slave_id");
            final int cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
            final int cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            final int cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            final int cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
            final int cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
            // The list is presized from the row count; an empty result gives an empty list, never
            // null.
            final List<ButtonEntity> result = new ArrayList<ButtonEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ButtonEntity _item;
                final int _tmpIndex;
                _tmpIndex = cursor.getInt(cursorIndexOfIndex);
                final String _tmpUserKey;
                _tmpUserKey = cursor.getString(cursorIndexOfUserKey);
                final String _tmpPayloadId;
                _tmpPayloadId = cursor.getString(cursorIndexOfPayloadId);
                final String _tmpSlaveId;
                _tmpSlaveId = cursor.getString(cursorIndexOfSlaveId);
                final String _tmpDialogId;
                // dialog_id and link are the only columns checked for NULL, and both become null
                // Strings in the entity.
                if (cursor.isNull(cursorIndexOfDialogId)) {
                    _tmpDialogId = null;
                } else {
                    _tmpDialogId = cursor.getString(cursorIndexOfDialogId);
                }
                final String _tmpText;
                _tmpText = cursor.getString(cursorIndexOfText);
                final String _tmpLink;
                if (cursor.isNull(cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = cursor.getString(cursorIndexOfLink);
                }
                final long _tmpSendAt;
                _tmpSendAt = cursor.getLong(cursorIndexOfSendAt);
                final boolean _tmpIsNew;
                final int _tmp;
                _tmp = cursor.getInt(cursorIndexOfIsNew);
                // Any non-zero is_new value reads as true, so 1 and 2 both mean new and only 0
                // means not new.
                _tmpIsNew = _tmp != 0;
                // The constructor arguments follow the selected column order, from index to
                // is_new.
                _item = new ButtonEntity(_tmpIndex, _tmpUserKey, _tmpPayloadId, _tmpSlaveId, _tmpDialogId, _tmpText, _tmpLink, _tmpSendAt, _tmpIsNew);
                result.add(_item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public LoadBotTextMessagesCallable(TransactionalMessageDao repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Releasing here rather than in call lets call run more than once on the same query; the
        // query goes back only when this object is garbage-collected.
        query.release();
    }
}
