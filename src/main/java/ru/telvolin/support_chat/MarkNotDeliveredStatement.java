/*
 * Shared Room statement that fails a user's unfinished file uploads for one slave id.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkNotDeliveredStatement extends SharedSQLiteStatement {
   public MarkNotDeliveredStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Only PENDING or RETRYING rows change; progress becomes 100, and DELIVERED rows stay
      // untouched.
      return "\n        UPDATE client_file_message\n        SET status = 'NOT_DELIVERED', progress = 100\n        WHERE user_key = ?\n        AND slave_id = ?\n        AND (status = 'PENDING' OR status = 'RETRYING')\n        ";
   }
}
