/*
 * Room update adapter that writes an OperatorTextMessageEntity to operator_text_message. bind
 * fills the eleven SET columns at indexes 1 to 11, then repeats user key, id and slave id at 12 to
 * 14 for the WHERE clause. Nullable fields bind SQL NULL, isNew binds 1 or 0, and status binds its
 * name.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorTextUpdateAdapter extends EntityDeletionOrUpdateAdapter<OperatorTextMessageEntity> {
  public final OperatorMessageDao converter;

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      final OperatorTextMessageEntity entity) {
    statement.bindString(1, entity.userKey);
    statement.bindString(2, entity.getId());
    // dialogId and the three operator fields may be null and become NULL; text and the key strings
    // are bound directly.
    if (entity.dialogId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.dialogId);
    }
    statement.bindString(4, entity.slaveId);
    statement.bindString(5, entity.text);
    statement.bindLong(6, entity.sendAt);
    final int _tmp;
    // true stores 1, false stores 0.
    _tmp = entity.isNew ? 1 : 0;
    statement.bindLong(7, _tmp);
    final MessageStatus _status = entity.status;
    // Ordinal to name: ordinal 0 stores PENDING, 3 stores RETRYING, and anything higher throws.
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
    statement.bindString(8, _tmp_1);
    if (entity.operatorId == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.operatorId);
    }
    if (entity.avatarUrl == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.avatarUrl);
    }
    if (entity.operatorName == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.operatorName);
    }
    // The key fields again, as the WHERE arguments that locate the row.
    statement.bindString(12, entity.userKey);
    statement.bindString(13, entity.getId());
    statement.bindString(14, entity.slaveId);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // OR ABORT throws on a constraint violation; a missing row updates nothing.
    final String _query = "UPDATE OR ABORT `operator_text_message` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`slave_id` = ?,`text` = ?,`send_at` = ?,`is_new` = ?,`status` = ?,`operator_id` = ?,`avatar_url` = ?,`operator_name` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
    return _query;
  }

  public OperatorTextUpdateAdapter(final OperatorMessageDao converter,
      final RoomDatabase database) {
    super(database);
    this.converter = converter;
  }
}
