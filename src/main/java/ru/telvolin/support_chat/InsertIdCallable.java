/*
 * Inserts one UnsupportedEntity through AppealDaoImpl's insertionAdapter inside a transaction and
 * returns the new row id.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertIdCallable implements Callable {
   public final UnsupportedEntity entity;
   public final AppealDaoImpl dao;

   public InsertIdCallable(AppealDaoImpl dao, UnsupportedEntity entity) {
      this.dao = dao;
      this.entity = entity;
   }

   @Override
   public final Object call() {
      this.dao.database.beginTransaction();

      Long id;
      try {
         id = this.dao.insertionAdapter.insertAndReturnId(this.entity);
         this.dao.database.setTransactionSuccessful();
      } finally {
         // The finally block commits only if setTransactionSuccessful ran. An insert failure rolls
         // back and propagates.
         this.dao.database.endTransaction();
      }

      return id;
   }
}
