/*
 * Passes one common message to the repository's operator text DAO handle method inside a database
 * transaction and returns Unit.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HandleInTransactionCallable implements Callable {
   public final ChatRepositoryImpl2 repository;
   public final CommonMessageEntity item;

   public HandleInTransactionCallable(ChatRepositoryImpl2 repository, CommonMessageEntity item) {
      this.repository = repository;
      this.item = item;
   }

   @Override
   public final Object call() {
      this.repository.database.beginTransaction();

      try {
         this.repository.operatorTextDao.handle(this.item);
         // Reached only if handle returns normally; otherwise endTransaction rolls back whatever
         // handle wrote.
         this.repository.database.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         this.repository.database.endTransaction();
      }

   }
}
