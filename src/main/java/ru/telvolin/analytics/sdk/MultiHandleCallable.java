/*
 * Applies the dao's deletionOrUpdateAdapter to a whole list of events inside one transaction, then
 * returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MultiHandleCallable implements Callable {
   public final BlockerRequestDaoImpl dao;
   public final List events;

   public MultiHandleCallable(BlockerRequestDaoImpl dao, ArrayList events) {
      this.dao = dao;
      this.events = events;
   }

   @Override
   public final Object call() throws Exception {
      this.dao.database.beginTransaction();
      try {
         // All events are handled together, so an exception on any of them means
         // setTransactionSuccessful is skipped and the whole batch rolls back.
         this.dao.deletionOrUpdateAdapter.handleMultiple(this.events);
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
