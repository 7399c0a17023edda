package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class CommonMessageDeleteCallable implements Callable {
   public final ClientImageMessageEntity entity;
   public final ChatRepositoryImpl2 repository;

   public CommonMessageDeleteCallable(ChatRepositoryImpl2 repository, ClientImageMessageEntity entity) {
      this.repository = repository;
      this.entity = entity;
   }

   /**
    * Runs operatorImageDao.handle on the given entity inside a database transaction and returns
    * the count of rows it handled.
    */
   @Override
   public final Object call() {
      this.repository.database.beginTransaction();

      try {
         int handled = this.repository.operatorImageDao.handle(this.entity);
         // The transaction is marked successful only if handle returns normally. endTransaction in
         // finally then commits, or rolls back after an exception.
         this.repository.database.setTransactionSuccessful();
         return handled;
      } finally {
         this.repository.database.endTransaction();
      }
   }
}
