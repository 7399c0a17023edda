/*
 * Room compiles this DELETE once and reuses it. Callers bind user key, message id and slave id to
 * the three placeholders, in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes one client file message by its key. */
public final class DeleteFileMessageQuery extends SharedSQLiteStatement {
   public DeleteFileMessageQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM client_file_message WHERE user_key = ? AND id = ? AND slave_id = ?";
   }
}
