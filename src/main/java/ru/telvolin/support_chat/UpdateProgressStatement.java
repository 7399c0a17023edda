/*
 * Shared Room statement that sets the progress of one client file message.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateProgressStatement extends SharedSQLiteStatement {
   public UpdateProgressStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Parameters in order: progress, user_key, id, slave_id; a key with no row updates nothing.
      return "UPDATE client_file_message SET progress = ? WHERE user_key = ? AND id = ? AND slave_id = ?";
   }
}
