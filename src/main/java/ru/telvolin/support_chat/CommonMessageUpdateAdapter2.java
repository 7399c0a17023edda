/*
 * Room update adapter that writes a CommonMessageEntity to common_message, locating the row by the
 * entity's user key, id and slave id. bind supplies the five SET values at indexes 1 to 5 and
 * repeats the three key fields at 6 to 8 for the WHERE clause, so the entity gives both the new
 * values and the lookup key.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageUpdateAdapter2 extends EntityDeletionOrUpdateAdapter<CommonMessageEntity> {
  public final ChatDao converter;

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      final CommonMessageEntity entity) {
    statement.bindString(1, entity.userKey);
    statement.bindString(2, entity.id);
    statement.bindString(3, entity.slaveId);
    // A null message type throws NullPointerException at ordinal().
    final MessageSource _type = entity.messageType;
    final String _tmp;
    // The enum is stored by name, mapped from its ordinal. The case order must follow the
    // MessageSource declaration order, or wrong names get stored.
    switch (_type.ordinal()) {
      case 0:
        _tmp = "OPERATOR_TEXT";
        break;
      case 1:
        _tmp = "OPERATOR_IMAGE";
        break;
      case 2:
        _tmp = "OPERATOR_FILE";
        break;
      case 3:
        _tmp = "CLIENT_TEXT";
        break;
      case 4:
        _tmp = "CLIENT_IMAGE";
        break;
      case 5:
        _tmp = "CLIENT_FILE";
        break;
      case 6:
        _tmp = "BOT_TEXT";
        break;
      case 7:
        _tmp = "SURVEY";
        break;
      // Ordinals past 7 throw, so a new MessageSource constant needs a case here.
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _type);
    }
    statement.bindString(4, _tmp);
    statement.bindLong(5, entity.sendAt);
    statement.bindString(6, entity.userKey);
    statement.bindString(7, entity.id);
    statement.bindString(8, entity.slaveId);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // OR ABORT throws and undoes this statement on a constraint violation; if no row matches,
    // nothing changes.
    final String _query = "UPDATE OR ABORT `common_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`message_type` = ?,`send_at` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
    return _query;
  }

  public CommonMessageUpdateAdapter2(
      final ChatDao converter, final RoomDatabase database) {
    super(database);
    this.converter = converter;
  }
}
