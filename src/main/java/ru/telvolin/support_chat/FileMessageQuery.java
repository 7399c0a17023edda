/*
 * Turns the rows of a prepared Room query into OperatorFileMessageEntity objects, one per row in
 * cursor order, and returns them from call(). Each column index is resolved by name once. Each row
 * is then read and passed to the entity constructor in that constructor's argument order. Two
 * columns are converted on the way: status through MessageRepository.parseStatus, and is_new
 * through an integer test. The cursor is closed after every call, while the prepared query is
 * released only at finalization.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("all")
public final class FileMessageQuery implements Callable {
  public final MessageRepository dao;

  public final RoomSQLiteQuery sql;

  public FileMessageQuery(MessageRepository dao, RoomSQLiteQuery sql) {
    this.dao = dao;
    this.sql = sql;
  }

  @Override
  public final List<OperatorFileMessageEntity> call() {
    final Cursor cursor = DBUtil.query(this.dao.__db, sql, false, null);
    try {
      // Each lookup throws if the result set lacks that column, so a query missing file_name, for
      // example, fails before any row is read.
      final int userKeyInd = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
      final int idInd = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int dialogIdInd = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
      final int require_slaveIdInd = CursorUtil.getColumnIndexOrThrow(cursor, "slave_id");
      final int fileUrlInd = CursorUtil.getColumnIndexOrThrow(cursor, "file_url");
      final int fileNameInd = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
      final int fileSizeInBytesInd = CursorUtil.getColumnIndexOrThrow(cursor, "file_size_in_bytes");
      final int sendAtInd = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
      final int progressInd = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
      final int isNewInd = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
      final int statusInd = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int operatorIdInd = CursorUtil.getColumnIndexOrThrow(cursor, "operator_id");
      final int avatarUrlInd = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
      final int operatorNameInd = CursorUtil.getColumnIndexOrThrow(cursor, "operator_name");
      // The list is presized to getCount(); zero rows give an empty list.
      final List<OperatorFileMessageEntity> result = new ArrayList<OperatorFileMessageEntity>(cursor.getCount());
      while(cursor.moveToNext()) {
        final OperatorFileMessageEntity _item;
        final String _tmpUserKey;
        _tmpUserKey = cursor.getString(userKeyInd);
        final String _tmpId;
        _tmpId = cursor.getString(idInd);
        final String _tmpDialogId;
        // dialog_id, file_url, operator_id, avatar_url and operator_name may be NULL and map to
        // null; user_key, id, slave_id, file_name and status are read without a null check.
        if (cursor.isNull(dialogIdInd)) {
          _tmpDialogId = null;
        } else {
          _tmpDialogId = cursor.getString(dialogIdInd);
        }
        final String _tmpRequireSlaveId;
        _tmpRequireSlaveId = cursor.getString(require_slaveIdInd);
        final String _tmpFileUrl;
        if (cursor.isNull(fileUrlInd)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = cursor.getString(fileUrlInd);
        }
        final String _tmpFileName;
        _tmpFileName = cursor.getString(fileNameInd);
        final long _tmpFileSizeInBytes;
        // file_size_in_bytes and send_at are read as 64-bit longs, so a size such as 3,000,000,000
        // bytes fits without overflow.
        _tmpFileSizeInBytes = cursor.getLong(fileSizeInBytesInd);
        final long _tmpSendAt;
        _tmpSendAt = cursor.getLong(sendAtInd);
        final int _tmpProgress;
        // progress is read as a plain int, with no range check here.
        _tmpProgress = cursor.getInt(progressInd);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = cursor.getInt(isNewInd);
        // is_new is stored as an integer: 0 gives false, and any other value, such as 1, gives
        // true.
        _tmpIsNew = _tmp != 0;
        final MessageStatus _tmpStatus;
        final String _tmp_1;
        _tmp_1 = cursor.getString(statusInd);
        // The stored status text is converted into a MessageStatus by
        // MessageRepository.parseStatus.
        _tmpStatus = MessageRepository.parseStatus(_tmp_1);
        final String _tmpOperatorId;
        if (cursor.isNull(operatorIdInd)) {
          _tmpOperatorId = null;
        } else {
          _tmpOperatorId = cursor.getString(operatorIdInd);
        }
        final String _tmpAvatarUrl;
        if (cursor.isNull(avatarUrlInd)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = cursor.getString(avatarUrlInd);
        }
        final String _tmpOperatorName;
        if (cursor.isNull(operatorNameInd)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = cursor.getString(operatorNameInd);
        }
        _item = new OperatorFileMessageEntity(_tmpUserKey,_tmpId,_tmpDialogId,_tmpRequireSlaveId,_tmpFileUrl,_tmpFileName,_tmpFileSizeInBytes,_tmpSendAt,_tmpProgress,_tmpIsNew,_tmpStatus,_tmpOperatorId,_tmpAvatarUrl,_tmpOperatorName);
        result.add(_item);
      }
      return result;
    } finally {
      // Closing in finally frees the cursor even if a read or a status parse throws partway
      // through the rows.
      cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // Releasing at finalization rather than in call() keeps the bound query valid for repeated
    // calls.
    sql.release();
  }
}
