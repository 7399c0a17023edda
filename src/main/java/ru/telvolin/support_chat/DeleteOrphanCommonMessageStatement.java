/*
 * Shared Room statement that removes a user's common_message rows for one slave id when they have
 * no matching client text message.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOrphanCommonMessageStatement extends SharedSQLiteStatement {
   public DeleteOrphanCommonMessageStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // A row survives only if some client_text_message row matches it on user_key, id and
      // slave_id; the parameters are user_key, then slave_id.
      return "\n        DELETE FROM common_message \n        WHERE user_key = ? AND slave_id = ? \n        AND NOT EXISTS (\n            SELECT 1 FROM client_text_message \n            WHERE client_text_message.user_key = common_message.user_key \n            AND client_text_message.id = common_message.id \n            AND client_text_message.slave_id = common_message.slave_id\n        )";
   }
}
