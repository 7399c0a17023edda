/*
 * Runs a prepared Room query and maps every cursor row into a client image message entity. The
 * query object stays held for the life of this callable and is released only in finalize, so call
 * can run the same statement more than once.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommonMessageQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final ChatRepositoryImpl2 repository;

    public CommonMessageQuery(ChatRepositoryImpl2 repository, RoomSQLiteQuery statement) {
        this.repository = repository;
        this.statement = statement;
    }

    /**
     * Releasing hands the query back to Room's shared pool, so the statement must not be run after
     * this.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        // The false flag tells DBUtil not to copy the cursor into memory first, and null means the
        // query has no cancellation signal.
        Cursor _cursor = DBUtil.query(this.repository.database, this.statement, false, null);
        try {
            // Columns are found by name, so their order in the SQL does not matter, but a missing
            // column throws IllegalArgumentException before any row is read.
            int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slave_id");
            int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            int _cursorIndexOfFileSizeInBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_in_bytes");
            int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "send_at");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            List<ClientImageMessageEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // dialog_id and file_url may be null; status text goes through toMessageStatus,
                // and is_new is true for any nonzero int, so 1 gives true and 0 gives false.
                _result.add(new ClientImageMessageEntity(_cursor.getString(_cursorIndexOfUserKey), _cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfSlaveId), _cursor.isNull(_cursorIndexOfDialogId) ? null : _cursor.getString(_cursorIndexOfDialogId), _cursor.isNull(_cursorIndexOfFileUrl) ? null : _cursor.getString(_cursorIndexOfFileUrl), _cursor.getString(_cursorIndexOfFileName), _cursor.getLong(_cursorIndexOfFileSizeInBytes), _cursor.getLong(_cursorIndexOfSendAt), ChatRepositoryImpl2.toMessageStatus(_cursor.getString(_cursorIndexOfStatus)), _cursor.getInt(_cursorIndexOfProgress), _cursor.getInt(_cursorIndexOfIsNew) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
