/*
 * Passes one RemovedEventEntity to ConfigDaoImpl's deletionOrUpdateAdapter inside a transaction,
 * then returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionHandleCallable implements Callable {
   public final ConfigDaoImpl dao;
   public final RemovedEventEntity entity;

   public SessionHandleCallable(ConfigDaoImpl dao, RemovedEventEntity entity) {
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object call() throws Exception {
      this.dao.database.beginTransaction();
      try {
         this.dao.deletionOrUpdateAdapter.handle(this.entity);
         // This is reached only if handle did not throw; otherwise endTransaction rolls the change
         // back.
         this.dao.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }
   }
}
