/*
 * Runs AppealDaoImpl's updateAdapter.handle on one entity inside a database transaction and
 * returns the count of rows handled.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class DeleteClientFileCallable implements Callable {
   public final UnsupportedEntity entity;
   public final AppealDaoImpl dao;

   public DeleteClientFileCallable(AppealDaoImpl dao, UnsupportedEntity entity) {
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      try {
         int handled = this.dao.updateAdapter.handle(this.entity);
         // Marked successful only when handle returns. The finally block ends the transaction in
         // both cases.
         this.dao.database.setTransactionSuccessful();
         return handled;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
