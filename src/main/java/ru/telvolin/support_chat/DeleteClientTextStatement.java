/*
 * Shared statement that deletes a user's client_text_message rows for one slave_id, keeping the
 * rows whose status is NOT_DELIVERED.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteClientTextStatement extends SharedSQLiteStatement {
   public DeleteClientTextStatement(RoomDatabase db) {
      super(db);
   }

   @Override
   public final String createQuery() {
      // The literal must match the stored text, which the status binders write as "NOT_DELIVERED".
      return "DELETE FROM client_text_message WHERE user_key = ? AND slave_id = ? AND status != 'NOT_DELIVERED'";
   }
}
