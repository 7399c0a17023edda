/*
 * Inserts one CommonMessageEntity through operatorFileDao inside a database transaction and
 * returns the new row id.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class CommonMessageInsertCallable implements Callable {
   public final CommonMessageEntity entity;
   public final ChatRepositoryImpl2 repository;

   public CommonMessageInsertCallable(ChatRepositoryImpl2 repository, CommonMessageEntity entity) {
      this.repository = repository;
      this.entity = entity;
   }

   @Override
   public final Object call() {
      this.repository.database.beginTransaction();

      Long id;
      try {
         id = this.repository.operatorFileDao.insertAndReturnId(this.entity);
         this.repository.database.setTransactionSuccessful();
      } finally {
         // endTransaction runs in finally. The insert is committed only when
         // setTransactionSuccessful was reached; otherwise the exception propagates and nothing is
         // kept.
         this.repository.database.endTransaction();
      }

      return id;
   }
}
