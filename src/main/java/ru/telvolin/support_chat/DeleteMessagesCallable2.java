/*
 * Deletes the rows matched by the DAO's shared delete statement for one user key and chat id
 * inside a transaction, returning Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteMessagesCallable2 implements Callable {
   public final AppealDaoImpl dao;
   public final String userKey;
   public final String chatId;

   public DeleteMessagesCallable2(AppealDaoImpl dao, String userKey, String chatId) {
      this.dao = dao;
      this.userKey = userKey;
      this.chatId = chatId;
   }

   @Override
   public final Object call() {
      SupportSQLiteStatement stmt = this.dao.deleteStatement.acquire();
      int _argIndex = 1;
      // Binding is positional: 1 is the user key, 2 the chat id.
      stmt.bindString(_argIndex, this.userKey);
      _argIndex = 2;
      stmt.bindString(_argIndex, this.chatId);

      Unit unit;
      try {
         this.dao.database.beginTransaction();

         try {
            stmt.executeUpdateDelete();
            // Marked successful only after the delete returns, so endTransaction commits; an
            // exception skips this line and the delete is rolled back.
            this.dao.database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
         } finally {
            this.dao.database.endTransaction();
         }

      } finally {
         this.dao.deleteStatement.release(stmt);
      }
      return unit;
   }
}
