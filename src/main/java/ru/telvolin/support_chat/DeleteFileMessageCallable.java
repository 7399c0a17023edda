/*
 * Deletes a client image message row for a user key and message key in one database transaction,
 * using the repository's shared prepared statement, and returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteFileMessageCallable implements Callable {
   public final ChatRepositoryImpl2 repository;
   public final String userKey;
   public final String messageKey;

   public DeleteFileMessageCallable(ChatRepositoryImpl2 repository, String userKey, String messageKey) {
      this.repository = repository;
      this.userKey = userKey;
      this.messageKey = messageKey;
   }

   @Override
   public final Object call() {
      SupportSQLiteStatement stmt = this.repository.__preparedStmtOfDeleteClientImageMessage.acquire();
      // Binding is by position: 1 is the user key, 2 the message key.
      stmt.bindString(1, this.userKey);
      stmt.bindString(2, this.messageKey);

      try {
         this.repository.database.beginTransaction();

         Unit unit;
         try {
            stmt.executeUpdateDelete();
            this.repository.database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
         } finally {
            this.repository.database.endTransaction();
         }

         return unit;
      } finally {
         // The statement goes back to the shared pool even if the delete throws, and the
         // transaction then rolls back because it was never marked successful.
         this.repository.__preparedStmtOfDeleteClientImageMessage.release(stmt);
      }
   }
}
