/*
 * Room adapter that rewrites a common_message row from a CommonMessageEntity and finds the row by
 * its user_key, id and slave_id. bind fills the statement's eight placeholders: first the five new
 * column values, then the three key values.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public final ChatRepositoryImpl2 dao;

  public MessageUpdateAdapter(ChatRepositoryImpl2 dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // OR ABORT stops the statement with an error on a constraint conflict. The SET list also
    // includes the key columns, which are written with the same values they are matched by.
    return "UPDATE OR ABORT `common_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`message_type` = ?,`send_at` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object value) {
    CommonMessageEntity message = (CommonMessageEntity) value;
    stmt.bindString(1, message.userKey);
    stmt.bindString(2, message.id);
    stmt.bindString(3, message.slaveId);
    MessageSource messageType = message.messageType;
    String _tmp;
    // The stored text is chosen by ordinal, so reordering MessageSource constants changes what
    // gets written. For example, ordinal 6 is stored as BOT_TEXT, and any ordinal above 7 throws.
    switch (messageType.ordinal()) {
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
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + messageType);
    }
    stmt.bindString(4, _tmp);
    stmt.bindLong(5, message.sendAt);
    // Parameters 6 to 8 fill the WHERE clause with the entity's own keys, so only the row with the
    // same user_key, id and slave_id is updated.
    stmt.bindString(6, message.userKey);
    stmt.bindString(7, message.id);
    stmt.bindString(8, message.slaveId);
  }
}
