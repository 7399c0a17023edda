/*
 * Binds a SystemMessageEntity to a Room INSERT OR REPLACE on system_message, filling the seven
 * placeholders in the order the query lists the columns. The command type is written as its
 * constant's name and is_new as 0 or 1.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SystemMessageInsertAdapter extends EntityInsertionAdapter<SystemMessageEntity> {
  public final CommonMessageDaoHolder __converter;

  public SystemMessageInsertAdapter(@NonNull final CommonMessageDaoHolder __converter,
      @NonNull final RoomDatabase __db) {
    super(__db);
    this.__converter = __converter;
  }

  @Override
  @NonNull
  public final String createQuery() {
    // With OR REPLACE, inserting a row whose key already exists replaces the stored row instead of
    // failing.
    return "INSERT OR REPLACE INTO `system_message` (`user_key`,`id`,`slave_id`,`dialog_id`,`send_at`,`command_type`,`is_new`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final SystemMessageEntity entity) {
    statement.bindString(1, entity.userKey);
    statement.bindString(2, entity.id);
    statement.bindString(3, entity.slaveId);
    // dialog_id is the only column that can be bound as NULL here.
    if (entity.dialogId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.dialogId);
    }
    statement.bindLong(5, entity.sendAt);
    final String _tmp;
    // The switch maps each command type to its name by constant, not by position. A constant not
    // listed here throws, so no row is written with an unknown value.
    switch (entity.commandType) {
      case SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR:
        _tmp = "SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR";
        break;
      case OPERATOR_CONNECTED_TO_THE_CHAT:
        _tmp = "OPERATOR_CONNECTED_TO_THE_CHAT";
        break;
      case DEBUG_MODE_ON:
        _tmp = "DEBUG_MODE_ON";
        break;
      case DEBUG_MODE_OFF:
        _tmp = "DEBUG_MODE_OFF";
        break;
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.commandType);
    }
    statement.bindString(6, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.isNew ? 1 : 0;
    // true is stored as 1 and false as 0.
    statement.bindLong(7, _tmp_1);
  }
}
