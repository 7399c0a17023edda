package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Moves the client file messages of one session key (second argument) to another (first). */
public final class UpdateFileMessageUserKeyQuery extends SharedSQLiteStatement {
   public UpdateFileMessageUserKeyQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE client_file_message SET user_key = ? WHERE user_key = ?";
   }
}
