/*
 * Binds a ClientImageMessageEntity to a Room UPDATE on client_image_message that finds the row by
 * user_key, id and slave_id. Placeholders 1 to 11 carry the new column values, and 12 to 14 repeat
 * the three key fields for the WHERE clause. The status is written as its name text and is_new as
 * 0 or 1.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClientImageMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<ClientImageMessageEntity> {
  public ClientImageMessageUpdateAdapter(@NonNull final ChatRepositoryImpl2 converter,
      @NonNull final RoomDatabase __db) {
    super(__db);
    this.converter = converter;
  }

  @Override
  @NonNull
  public final String createQuery() {
    // With OR ABORT, a constraint violation stops this statement and undoes the changes it made.
    return "UPDATE OR ABORT `client_image_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`dialog_id` = ?,`file_url` = ?,`file_name` = ?,`file_size_in_bytes` = ?,`send_at` = ?,`status` = ?,`progress` = ?,`is_new` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final ClientImageMessageEntity entity) {
    statement.bindString(1, entity.userKey);
    statement.bindString(2, entity.id);
    statement.bindString(3, entity.slaveId);
    // Only dialog_id and file_url can be bound as SQL NULL. The other strings are bound directly
    // from the entity.
    if (entity.dialogId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.dialogId);
    }
    if (entity.fileUrl == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.fileUrl);
    }
    statement.bindString(6, entity.fileName);
    statement.bindLong(7, entity.fileSize);
    statement.bindLong(8, entity.sendAt);
    final MessageStatus _tmpStatus = entity.status;
    final String _tmp;
    // Names are picked by ordinal, so MessageStatus must keep the order PENDING, DELIVERED,
    // NOT_DELIVERED, RETRYING. Reordering the enum would store the wrong names.
    switch (_tmpStatus.ordinal()) {
      case 0:
        _tmp = "PENDING";
        break;
      case 1:
        _tmp = "DELIVERED";
        break;
      case 2:
        _tmp = "NOT_DELIVERED";
        break;
      case 3:
        _tmp = "RETRYING";
        break;
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmpStatus);
    }
    statement.bindString(9, _tmp);
    // Progress, like file size and send time, is bound as a long.
    statement.bindLong(10, entity.progress);
    final int _tmp_1;
    // true is stored as 1 and false as 0, which is the same encoding the readers turn back with a
    // non-zero check.
    _tmp_1 = entity.isNew ? 1 : 0;
    statement.bindLong(11, _tmp_1);
    // The key fields are bound again from the same entity, so the SET and WHERE values match and
    // this update never changes user_key, id or slave_id.
    statement.bindString(12, entity.userKey);
    statement.bindString(13, entity.id);
    statement.bindString(14, entity.slaveId);
  }

  public final ChatRepositoryImpl2 converter;
}
