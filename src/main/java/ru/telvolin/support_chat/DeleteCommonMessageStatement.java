/*
 * Shared statement that deletes the single common_message row matching user_key, id and slave_id.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCommonMessageStatement extends SharedSQLiteStatement {
   public DeleteCommonMessageStatement(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM common_message WHERE user_key = ? AND id = ? AND slave_id = ?";
   }
}
