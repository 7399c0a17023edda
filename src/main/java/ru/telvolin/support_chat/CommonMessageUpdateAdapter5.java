/*
 * Room update adapter that rewrites one common_message row, located by user_key, id and slave_id.
 * Positions 6 to 8 repeat those key values in the WHERE clause. The message type is stored as text
 * chosen from the enum ordinal.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommonMessageUpdateAdapter5 extends EntityDeletionOrUpdateAdapter {
   public final SupportChatDao dao;

   public CommonMessageUpdateAdapter5(SupportChatDao dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `common_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`message_type` = ?,`send_at` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // The entity must be a CommonMessageEntity, otherwise the cast throws ClassCastException.
      CommonMessageEntity commonMessageEntity = (CommonMessageEntity)entity;
      statement.bindString(1, commonMessageEntity.userKey);
      statement.bindString(2, commonMessageEntity.id);
      statement.bindString(3, commonMessageEntity.slaveId);
      MessageSource messageType = commonMessageEntity.messageType;
      String typeName;
      // The stored text depends on ordinal position, so reordering MessageSource changes what is
      // written. For example, ordinal 7 writes "SURVEY" and ordinal 3 writes "CLIENT_TEXT". Any
      // ordinal above 7 throws IllegalArgumentException.
      switch (messageType.ordinal()) {
         case 0:
            typeName = "OPERATOR_TEXT";
            break;
         case 1:
            typeName = "OPERATOR_IMAGE";
            break;
         case 2:
            typeName = "OPERATOR_FILE";
            break;
         case 3:
            typeName = "CLIENT_TEXT";
            break;
         case 4:
            typeName = "CLIENT_IMAGE";
            break;
         case 5:
            typeName = "CLIENT_FILE";
            break;
         case 6:
            typeName = "BOT_TEXT";
            break;
         case 7:
            typeName = "SURVEY";
            break;
         default:
            throw new IllegalArgumentException(StringConcatUtil.appendValue("Can't convert enum to string, unknown enum value: ", messageType));
      }

      statement.bindString(4, typeName);
      statement.bindLong(5, commonMessageEntity.sendAt);
      statement.bindString(6, commonMessageEntity.userKey);
      statement.bindString(7, commonMessageEntity.id);
      statement.bindString(8, commonMessageEntity.slaveId);
   }
}
