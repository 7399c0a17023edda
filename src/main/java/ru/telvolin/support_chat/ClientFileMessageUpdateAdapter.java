/*
 * Room update adapter that rewrites one client_file_message row, located by its user_key, id and
 * slave_id. Positions 1 to 11 fill the SET list and positions 12 to 14 fill the WHERE clause with
 * the same key values. The key columns are therefore rewritten with their current values. Under
 * UPDATE OR ABORT, a constraint conflict aborts the statement.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClientFileMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public final SupportChatDao dao;

   public ClientFileMessageUpdateAdapter(SupportChatDao dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `client_file_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`dialog_id` = ?,`file_url` = ?,`file_name` = ?,`file_size_in_bytes` = ?,`send_at` = ?,`status` = ?,`progress` = ?,`is_new` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // The entity must be a ClientFileMessageEntity; any other type throws ClassCastException
      // here.
      ClientFileMessageEntity clientFileMessageEntity = (ClientFileMessageEntity)entity;
      statement.bindString(1, clientFileMessageEntity.userKey);
      statement.bindString(2, clientFileMessageEntity.id);
      statement.bindString(3, clientFileMessageEntity.slaveId);
      String dialogId = clientFileMessageEntity.dialogId;
      // dialogId and fileUrl may be null and are then stored as SQL NULL. The other string fields
      // are bound directly.
      if (dialogId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, dialogId);
      }

      String fileUrl = clientFileMessageEntity.fileUrl;
      if (fileUrl == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, fileUrl);
      }

      statement.bindString(6, clientFileMessageEntity.fileName);
      statement.bindLong(7, clientFileMessageEntity.fileSize);
      statement.bindLong(8, clientFileMessageEntity.sendAt);
      MessageStatus status = clientFileMessageEntity.status;
      String statusName;
      // The text is chosen by ordinal, so reordering MessageStatus changes what is stored; for
      // example, ordinal 0 writes "PENDING". These names must match what the parse methods accept.
      switch (status.ordinal()) {
         case 0:
            statusName = "PENDING";
            break;
         case 1:
            statusName = "DELIVERED";
            break;
         case 2:
            statusName = "NOT_DELIVERED";
            break;
         case 3:
            statusName = "RETRYING";
            break;
         default:
            // A status ordinal above 3 throws instead of writing text that the parse methods would
            // reject.
            throw new IllegalArgumentException(StatusFormatter.concatStatus("Can't convert enum to string, unknown enum value: ", status));
      }

      statement.bindString(9, statusName);
      statement.bindLong(10, clientFileMessageEntity.progress);
      // The boolean is stored as an integer: true becomes 1 and false becomes 0.
      statement.bindLong(11, (long)(clientFileMessageEntity.isNew ? 1 : 0));
      statement.bindString(12, clientFileMessageEntity.userKey);
      statement.bindString(13, clientFileMessageEntity.id);
      statement.bindString(14, clientFileMessageEntity.slaveId);
   }
}
