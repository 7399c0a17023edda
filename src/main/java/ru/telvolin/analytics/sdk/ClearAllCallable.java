/*
 * Deletes every row through the dao's shared delete-all statement, inside one transaction.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearAllCallable implements Callable {
   public final EcommerceEventDaoImpl dao;

   public ClearAllCallable(EcommerceEventDaoImpl dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() throws Exception {
      // Acquiring the shared statement reuses a single compiled statement, and it must be released
      // afterwards.
      SupportSQLiteStatement statement = this.dao.deleteAllStatement.acquire();
      this.dao.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         // If this line is never reached, endTransaction rolls the delete back.
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
         // The statement is released only after the transaction ends, so it is never handed back
         // while still in use.
         this.dao.deleteAllStatement.release(statement);
      }
   }
}
