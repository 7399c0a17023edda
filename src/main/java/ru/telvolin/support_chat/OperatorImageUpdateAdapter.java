/*
 * Room update adapter that writes an OperatorImageMessageEntity to operator_image_message. bind
 * fills the fourteen SET columns at indexes 1 to 14 in the query's column order, then repeats user
 * key, id and slave id at 15 to 17 as the WHERE key. Nullable fields bind SQL NULL, isNew binds 1
 * or 0, and status binds by name.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorImageUpdateAdapter extends EntityDeletionOrUpdateAdapter<OperatorImageMessageEntity> {
  public final SurveyDao converter;

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      final OperatorImageMessageEntity entity) {
    statement.bindString(1, entity.userKey);
    statement.bindString(2, entity.getId());
    // dialogId, fileUrl and the three operator fields may be null and become NULL; the file name
    // and the key strings are bound directly.
    if (entity.dialogId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.dialogId);
    }
    statement.bindString(4, entity.slaveId);
    if (entity.fileUrl == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.fileUrl);
    }
    statement.bindString(6, entity.fileName);
    statement.bindLong(7, entity.fileSize);
    statement.bindLong(8, entity.sendAt);
    statement.bindLong(9, entity.progress);
    final int _tmp;
    // true stores 1 and false stores 0.
    _tmp = entity.isNew ? 1 : 0;
    statement.bindLong(10, _tmp);
    final MessageStatus _status = entity.status;
    // Status maps by ordinal to its stored name, e.g. ordinal 2 stores NOT_DELIVERED; ordinals
    // above 3 throw.
    final int _ordinal = _status.ordinal();
    final String _tmp_1;
    if (_ordinal == 0) {
      _tmp_1 = "PENDING";
    } else if (_ordinal == 1) {
      _tmp_1 = "DELIVERED";
    } else if (_ordinal == 2) {
      _tmp_1 = "NOT_DELIVERED";
    } else if (_ordinal == 3) {
      _tmp_1 = "RETRYING";
    } else {
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _status);
    }
    statement.bindString(11, _tmp_1);
    if (entity.operatorId == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.operatorId);
    }
    if (entity.avatarUrl == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.avatarUrl);
    }
    if (entity.operatorName == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.operatorName);
    }
    // The key repeats so the WHERE clause finds the row by its current values.
    statement.bindString(15, entity.userKey);
    statement.bindString(16, entity.getId());
    statement.bindString(17, entity.slaveId);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // OR ABORT throws and undoes this statement on a constraint violation; a missing row changes
    // nothing.
    final String _query = "UPDATE OR ABORT `operator_image_message` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`slave_id` = ?,`file_url` = ?,`file_name` = ?,`file_size_in_bytes` = ?,`send_at` = ?,`progress` = ?,`is_new` = ?,`status` = ?,`operator_id` = ?,`avatar_url` = ?,`operator_name` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
    return _query;
  }

  public OperatorImageUpdateAdapter(final SurveyDao converter,
      final RoomDatabase database) {
    super(database);
    this.converter = converter;
  }
}
